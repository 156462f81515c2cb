/*
 * Stand-in for the game server behind ProfileService's native methods (cloud save), which can't be had here:
 * a Robolectric shadow. It keeps the saved bytes per OpenId for the process and answers through the client
 * stand-in's queue.
 */
package com.tencent.gcloud.leap.profile;

import com.tencent.gcloud.leap.ShadowLeapClientImpl;
import com.tencent.gcloud.leap.common.LeapAccountInfo;
import com.tencent.gcloud.leap.common.LeapErrorCode;
import com.tencnet.gcloud.msdk.MsdkPlugin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Each save or load takes the next AsyncId from one shared counter and returns it; without a
 * signed-in account both answer NeedSignIn, and a load with nothing saved for that OpenId answers
 * LoadNoData.
 */
@Implements(ProfileService.class)
public class ShadowProfileService {
	private static final Map<String, byte[]> saved = new HashMap<String, byte[]>();
	private static long lastAsyncId;

	@RealObject
	private ProfileService service;

	@Implementation
	protected long nativeProfileSave(byte[] data, int length) {
		FlushDataResponseInfo response = new FlushDataResponseInfo();
		response.GameId = gameId();
		response.AsyncId = ++lastAsyncId;
		LeapAccountInfo account = ShadowLeapClientImpl.account;
		if (account == null) {
			response.Result.ErrorCode = LeapErrorCode.NeedSignIn;
		} else {
			saved.put(account.OpenId, Arrays.copyOf(data, length));
		}
		final byte[] answer = response.Encode();
		ShadowLeapClientImpl.post(() -> service.OnFlushRemoteDataProc(answer));
		return response.AsyncId;
	}

	@Implementation
	protected long nativeProfileLoad() {
		LoadDataResponseInfo response = new LoadDataResponseInfo();
		response.GameId = gameId();
		response.AsyncId = ++lastAsyncId;
		LeapAccountInfo account = ShadowLeapClientImpl.account;
		byte[] data = account == null ? null : saved.get(account.OpenId);
		if (account == null) {
			response.Result.ErrorCode = LeapErrorCode.NeedSignIn;
		} else if (data == null) {
			response.Result.ErrorCode = LeapErrorCode.LoadNoData;
		} else {
			response.Data = new String(data, StandardCharsets.UTF_8);
			response.Size = data.length;
		}
		final byte[] answer = response.Encode();
		ShadowLeapClientImpl.post(() -> service.OnLoadRemoteDataProc(answer));
		return response.AsyncId;
	}

	private static long gameId() {
		return MsdkPlugin.Instance.Info == null ? 0 : Long.parseLong(MsdkPlugin.Instance.Info.QQAppId);
	}
}
