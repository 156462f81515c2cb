/*
 * Implements the client on top of native code. The public methods check their arguments and
 * forward to private native methods. The On...Proc methods are called back from native code with a
 * serialized byte array; each decodes it into a LeapResult or WakeupRet and hands the decoded
 * object to every registered observer. Observers are held in a copy-on-write set shared by
 * registration and dispatch. The service getters return shared singleton instances rather than
 * creating new ones.
 */
package com.tencent.gcloud.leap;

import android.util.Log;

import com.tencent.gcloud.leap.common.ChannelType;
import com.tencent.gcloud.leap.common.LeapResult;
import com.tencent.gcloud.leap.common.SigningState;
import com.tencent.gcloud.leap.common.WakeupRet;
import com.tencent.gcloud.leap.extend.ExtendService;
import com.tencent.gcloud.leap.extend.IExtendService;
import com.tencent.gcloud.leap.pay.IPayService;
import com.tencent.gcloud.leap.pay.PayService;
import com.tencent.gcloud.leap.profile.IProfileService;
import com.tencent.gcloud.leap.profile.ProfileService;
import com.tencent.gcloud.leap.sns.ISnsService;
import com.tencent.gcloud.leap.sns.SnsService;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class LeapClientImpl  extends LeapClient {
	/**
	 * Shared instance that LeapClient.Instance is assigned from.
	 */
	public static final LeapClient Instance = new LeapClientImpl();
	private final String tag = "LeapClientImpl";
	/**
	 * A set keeps one entry per observer, so adding the same observer twice still gives one
	 * callback. AddObserver and RemoveObserver lock on this set.
	 */
	private Set<ILeapClientObserver> _observers;

	public LeapClientImpl() {
		// Iterating a CopyOnWriteArraySet walks a snapshot, so an observer may add or remove
		// observers from inside a callback without a ConcurrentModificationException, and the
		// callback loops need no lock.
		_observers = new CopyOnWriteArraySet<ILeapClientObserver>();
	}

	@Override
	public void AddObserver(ILeapClientObserver observer) {
		synchronized(_observers) {
			_observers.add(observer);
		}
	}

	@Override
	public void RemoveObserver(ILeapClientObserver observer) {
		synchronized(_observers) {
			_observers.remove(observer);
		}
	}

	@Override
	public boolean Initialize(LeapInitInfo init) {
		if (init == null) {
			return false;
		}

		// A null encoding is treated as failure and returns false, so in this method native code
		// is reached only with a buffer in hand.
		byte[] api_init = init.Encode();
		if (api_init == null) {
			return false;
		}

		// The array and its length are both handed to native code, whose boolean becomes the
		// result of Initialize.
		return nativeInitialize(api_init, api_init.length);
	}

	@Override
	public void SignIn(ChannelType channelType) {
		// A null channel is only logged and no native call is made.
		if (channelType == null) {
			Log.w(tag, "SignIn channelType is null");
			return;
		}
		// The enum's int code crosses the native boundary, e.g. ChannelType.QQ is sent as 2.
		int channel = channelType.Value();
		nativeSignIn(channel);
	}

	@Override
	public void SignOut() {
		nativeSignOut();
	}

	@Override
	public void Update() {
		nativeUpdate();
	}

	@Override
	public void Quit() {
		nativeQuit();
	}

	@Override
	public IProfileService GetProfileService() {
		return ProfileService.Instance;
	}

	@Override
	public IPayService GetPayService() {
		return PayService.Instance;
	}
	
	@Override
	public IExtendService GetExtendService() {
		return ExtendService.Instance;
	}
	
	@Override
	public ISnsService GetSnsService() {
		return SnsService.Instance;
	}

	// jni被调函数
	public void OnSignInProc(byte[] result) {
		String mt = "OnSignInProc";
		Log.i(tag, mt);
		// The do/while(false) block lets each failed check break straight to the end, so null or
		// undecodable data is logged and no observer is notified.
		do {
			if (result == null) {
				Log.e(tag, mt + " data is null");
				break;
			}

			LeapResult ret = new LeapResult();
			if (ret.Decode(result) == false) {
				Log.e(tag, mt + " Decode Error");
				break;
			}

			// Null entries are skipped because AddObserver(null) is accepted by the set.
			for (ILeapClientObserver o : _observers) {
				if (o != null) {
					o.OnSignInProc(ret);
				}
			}
		} while (false);
	}

	public void OnSignOutProc(byte[] result) {
		String mt = "OnSignOutProc";
		Log.i(tag, mt);
		do {
			if (result == null) {
				Log.e(tag, mt + " data is null");
				break;
			}

			LeapResult ret = new LeapResult();
			if (ret.Decode(result) == false) {
				Log.e(tag, mt + " Decode Error");
				break;
			}

			for (ILeapClientObserver o : _observers) {
				if (o != null) {
					o.OnSignOutProc(ret);
				}
			}
		} while (false);
	}

	public void OnStateChangeProc(int stateInt, byte[] result) {
		String mt = "OnStateChangeProc";
		Log.i(tag, mt);
		do {
			if (result == null) {
				Log.e(tag, mt + " data is null");
				break;
			}

			LeapResult ret = new LeapResult();
			// An int outside 0 to 4 becomes a null state, which is still delivered to observers
			// alongside the decoded result.
			SigningState state = SigningState.valueOf(stateInt);
			if (ret.Decode(result) == false) {
				Log.e(tag, mt + " Decode Error");
				break;
			}

			for (ILeapClientObserver o : _observers) {
				if (o != null) {
					o.OnStateChangeProc(state, ret);
				}
			}
		} while (false);
	}

	public void OnWakeupProc(byte[] result) {
		String mt = "OnWakeupProc";
		Log.i(tag, mt);
		do {
			if (result == null) {
				Log.e(tag, mt + " data is null");
				break;
			}

			// Wakeup data decodes into WakeupRet rather than LeapResult, but goes through the same
			// null check, decode and notify steps.
			WakeupRet ret = new WakeupRet();
			if (ret.Decode(result) == false) {
				Log.e(tag, mt + " Decode Error");
				break;
			}

			for (ILeapClientObserver o : _observers) {
				if (o != null) {
					o.OnWakeupProc(ret);
				}
			}
		} while (false);
	}
	

	// native注册函数
	private native boolean nativeInitialize(byte[] data, int dataLength);
	/**
	 * The native entry points are private, so callers reach them only through the public wrappers
	 * above.
	 */
	private native void nativeSignIn(int channel);
	private native void nativeSignOut();
	private native void nativeUpdate();
	private native void nativeQuit();
}
