/*
 * Stand-in for the native sign-in library (abase, gcloud, MsdkAdapter) behind LeapClientImpl's native methods,
 * which can't be had here: a Robolectric shadow. It keeps the session (initialized, the signed-in account) and
 * the queue of answers to the Java side, which nativeUpdate delivers in order. The other native stand-ins
 * answer through the same queue.
 */
package com.tencent.gcloud.leap;

import com.tencent.gcloud.leap.common.ChannelType;
import com.tencent.gcloud.leap.common.LeapAccountInfo;
import com.tencent.gcloud.leap.common.LeapErrorCode;
import com.tencent.gcloud.leap.common.LeapResult;
import com.tencent.gcloud.leap.common.SigningState;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Implements(LeapClientImpl.class)
public class ShadowLeapClientImpl {
	private static final List<Runnable> queue = new ArrayList<Runnable>();
	/** A channel's OpenId, issued at its first sign-in in the process. */
	private static final Map<ChannelType, String> openIds = new HashMap<ChannelType, String>();
	private static boolean initialized;
	/** The signed-in account, null when nobody is signed in. */
	public static LeapAccountInfo account;
	/** The last account signed in in this process, for AutoLogin and AutoReSignIn. */
	private static LeapAccountInfo last;

	@RealObject
	private LeapClientImpl client;

	/** Queues a call into the Java side, made by the next LeapClient.Update(). */
	public static synchronized void post(Runnable callback) {
		queue.add(callback);
	}

	private static synchronized List<Runnable> takeQueue() {
		List<Runnable> due = new ArrayList<Runnable>(queue);
		queue.clear();
		return due;
	}

	private static byte[] encode(LeapErrorCode errorCode) {
		LeapResult result = new LeapResult();
		result.ErrorCode = errorCode;
		return result.Encode();
	}

	@Implementation
	protected boolean nativeInitialize(byte[] data, int dataLength) {
		LeapInitInfo initInfo = new LeapInitInfo();
		if (!initInfo.Decode(Arrays.copyOf(data, dataLength))) {
			return false;
		}
		initialized = true;
		if (initInfo.AutoReSignIn && last != null) {
			signIn(last.Channel);
		}
		return true;
	}

	@Implementation
	protected void nativeSignIn(int channel) {
		ChannelType channelType = ChannelType.valueOf(channel);
		if (!initialized) {
			answerSignIn(LeapErrorCode.Uninitialized);
		} else if (channelType == null || channelType == ChannelType.Empty) {
			answerSignIn(LeapErrorCode.InvalidArgument);
		} else if (channelType != ChannelType.AutoLogin) {
			signIn(channelType);
		} else if (last != null) {
			signIn(last.Channel);
		} else {
			answerSignIn(LeapErrorCode.NeedSignIn);
		}
	}

	@Implementation
	protected void nativeSignOut() {
		final byte[] result = encode(account == null ? LeapErrorCode.NeedSignIn : LeapErrorCode.Success);
		post(() -> client.OnSignOutProc(result));
		if (account != null) {
			account = null;
			changeState(SigningState.SignedOut);
		}
	}

	@Implementation
	protected void nativeUpdate() {
		for (Runnable callback : takeQueue()) {
			callback.run();
		}
	}

	@Implementation
	protected void nativeQuit() {
		takeQueue();
		account = null;
		initialized = false;
	}

	private void signIn(ChannelType channel) {
		changeState(SigningState.SigningIn);
		if (!openIds.containsKey(channel)) {
			openIds.put(channel, UUID.randomUUID().toString());
		}
		account = new LeapAccountInfo();
		account.Channel = channel;
		account.OpenId = openIds.get(channel);
		account.AccessToken = UUID.randomUUID().toString();
		account.RefreshToken = UUID.randomUUID().toString();
		last = account;
		answerSignIn(LeapErrorCode.Success);
		changeState(SigningState.SignedIn);
	}

	private void answerSignIn(LeapErrorCode errorCode) {
		final byte[] result = encode(errorCode);
		post(() -> client.OnSignInProc(result));
	}

	private void changeState(final SigningState state) {
		final byte[] result = encode(LeapErrorCode.Success);
		post(() -> client.OnStateChangeProc(state.Value(), result));
	}
}
