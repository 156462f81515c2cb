/*
 * Contract for registering share observers and submitting share requests; SnsService implements
 * it.
 */
package com.tencent.gcloud.leap.sns;

public interface ISnsService {
	void AddObserver(ISnsServiceObserver observer);
	
	void RemoveObserver(ISnsServiceObserver observer);
	
	void Share(ShareInfoBase shareInfo);
}
