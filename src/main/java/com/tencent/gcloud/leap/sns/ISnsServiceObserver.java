/*
 * Callback that receives each decoded share response the service hands out.
 */
package com.tencent.gcloud.leap.sns;

public interface ISnsServiceObserver {
	void OnShareProc(ShareResponseInfo info);
}
