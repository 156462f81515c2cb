/*
 * Stand-in for the native share callback, which can't be had here: hands a share result to the package-private
 * SnsService.OnShareProc through the client stand-in's queue, as the native library would.
 */
package com.tencent.gcloud.leap.sns;

import com.tencent.gcloud.leap.ShadowLeapClientImpl;
import com.tencent.gcloud.leap.common.LeapErrorCode;

public class SnsNative {
	public static void answer(LeapErrorCode errorCode) {
		ShareResponseInfo response = new ShareResponseInfo();
		response.Result.ErrorCode = errorCode;
		final byte[] data = response.Encode();
		ShadowLeapClientImpl.post(() -> SnsService.Instance.OnShareProc(data));
	}
}
