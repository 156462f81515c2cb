/*
 * Receivers of ProfileService's decoded flush and load results, one method per response type.
 */
package com.tencent.gcloud.leap.profile;

public interface IProfileServiceObserver 
{
	void OnFlushRemoteDataProc(FlushDataResponseInfo flushDataResponseInfo);
	void OnLoadRemoteDataProc(LoadDataResponseInfo loadDataResponseInfo);
}
