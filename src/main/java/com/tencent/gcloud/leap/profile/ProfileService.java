/*
 * Singleton that sends save and load requests to native code and passes the decoded results to
 * every registered observer. FlushRemoteData and LoadRemoteData return the native call's long
 * result directly. The two package-private On...Proc methods decode response bytes into
 * FlushDataResponseInfo or LoadDataResponseInfo and notify each observer in turn; null or
 * undecodable data is logged and dropped.
 */
package com.tencent.gcloud.leap.profile;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ProfileService implements IProfileService
{
	private final String tag="ProfileService";
	
	public static ProfileService Instance = new ProfileService();
	/**
	 * A copy-on-write set ignores duplicate registrations and lets the callbacks iterate over a
	 * snapshot, so observers added or removed during a callback don't break the loop.
	 */
	private Set<IProfileServiceObserver> _observers = new CopyOnWriteArraySet<IProfileServiceObserver>();
	
	private ProfileService()
	{
		
	}
	
	//-----------------------------------------------------------
	//native声明: 需严格对应C++接口(jni)
	//-----------------------------------------------------------
	private native long nativeProfileSave(byte[] data, int length);
	private native long nativeProfileLoad();

	@Override
	public void AddObserver(IProfileServiceObserver observer) {
		synchronized (_observers) {
			_observers.add(observer);
		}
	}

	@Override
	public void RemoveObserver(IProfileServiceObserver observer) {
		synchronized (_observers) {
			_observers.remove(observer);
		}
	}
	
	@Override
	public long FlushRemoteData(byte[] data, int length) {
		// -1 is returned without a native call when data is null.
		long ret = -1;
		if(data != null)
		{
			// Length is capped at the array size: a 100-byte array with length 150 sends 100
			// bytes.
			if(length>data.length)
				length=data.length;
			ret = nativeProfileSave(data, length);
		}
		return ret;
	}

	@Override
	public long LoadRemoteData() {
		return nativeProfileLoad();
	}

	void OnFlushRemoteDataProc(byte[] data)
	{
		Log.i(tag, "OnFlushRemoteDataProc");
		if(data != null)
		{
			FlushDataResponseInfo flushDataResponseInfo = new FlushDataResponseInfo();
			if (flushDataResponseInfo.Decode(data))
			{
				for (IProfileServiceObserver observer:_observers){
					if (observer != null)
						observer.OnFlushRemoteDataProc(flushDataResponseInfo);
				}
			}
			else
			{
				Log.e(tag, "OnFlushRemoteDataProc Decode Error");
			}
		}
		else
		{
			Log.e(tag, "OnFlushRemoteDataProc data is null");
		}
	}
	
	void OnLoadRemoteDataProc(byte[] data)
	{
		Log.i(tag, "OnLoadRemoteDataProc");
		if(data != null)
		{
			LoadDataResponseInfo loadDataResponseInfo = new LoadDataResponseInfo();
			if (loadDataResponseInfo.Decode(data))
			{
				for (IProfileServiceObserver observer:_observers){
					if (observer != null)
						observer.OnLoadRemoteDataProc(loadDataResponseInfo);
				}
			}
			else
			{
				Log.e(tag, "OnLoadRemoteDataProc Decode Error");
			}
		}
		else
		{
			Log.e(tag, "OnLoadRemoteDataProc data is null");
		}
	}
}
