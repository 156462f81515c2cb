/*
 * Singleton bridge from IExtendService to two JNI functions: it passes a ChannelType's int value
 * for the install check, and for GetRecord lets native code fill a byte buffer that is then
 * decoded into the caller's LeapAccountInfo.
 */
package com.tencent.gcloud.leap.extend;

import com.tencent.gcloud.leap.common.ChannelType;
import com.tencent.gcloud.leap.common.LeapAccountInfo;
import com.tencent.gcloud.leap.common.LeapErrorCode;
import com.tencent.gcloud.leap.common.LeapResult;

public class ExtendService implements IExtendService
{
	public static ExtendService Instance = new ExtendService(); 
	//-----------------------------------------------------------
	//native声明: 需严格对应C++接口(jni)
	//-----------------------------------------------------------
	private native boolean nativeExtendIsPlatformInstall(int channelType);
	private native int nativeExtendGetRecord(byte[] data);
	
	private ExtendService()
	{
		
	}
	
	@Override
	public boolean IsPlatformInstall(ChannelType channelType)
	{
		return nativeExtendIsPlatformInstall(channelType.Value());
	}

	@Override
	public LeapResult GetRecord(LeapAccountInfo accountInfo)
	{
		LeapResult ret = new LeapResult();
		// A null account yields InvalidArgument without any native call.
		if (accountInfo == null)
			ret.ErrorCode = LeapErrorCode.InvalidArgument;
		else
		{
			// Fixed 4096-byte buffer (4 * 1024) that the native side writes the record into while
			// returning an error code.
			byte[] data = new byte[4 * 1024];
			int rspErrCode = nativeExtendGetRecord(data);
			// Decoding runs whatever code native returned; if Decode fails, InnerError replaces
			// that code.
			ret.ErrorCode = LeapErrorCode.valueOf(rspErrCode);
			if (data.length > 0)
			{
				if (!accountInfo.Decode(data)) 
					ret.ErrorCode = LeapErrorCode.InnerError;
			}
		}
		return ret;
	}

}
