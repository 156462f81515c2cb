/*
 * Stand-in for the GCloud library, which can't be had here: one game activity at a time, lifecycle calls logged,
 * and a wakeup intent handed to the client as the native side would, on the next LeapClient.Update().
 */
package com.tencent.gcloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.gcloud.leap.LeapClient;
import com.tencent.gcloud.leap.LeapClientImpl;
import com.tencent.gcloud.leap.ShadowLeapClientImpl;
import com.tencent.gcloud.leap.common.ChannelType;
import com.tencent.gcloud.leap.common.LeapAccountInfo;
import com.tencent.gcloud.leap.common.WakeupRet;
import com.tencent.gcloud.leap.common.WakeupState;

public class GCloud {
	private static final String tag = "GCloud";
	public static GCloud Instance = new GCloud();

	/** The game activity that holds GCloud, null when none does. */
	private Activity activity;

	/** False when another activity that is not finishing holds GCloud. */
	public boolean initialize(Activity activity) {
		if (this.activity != null && this.activity != activity && !this.activity.isFinishing()) {
			Log.w(tag, "initialize refused: " + this.activity + " holds GCloud");
			return false;
		}
		this.activity = activity;
		Log.i(tag, "initialize " + activity);
		return true;
	}

	/** Releases GCloud once the activity that holds it is destroyed. */
	public void onDestroy() {
		if (activity != null && activity.isDestroyed()) {
			activity = null;
		}
		Log.i(tag, "onDestroy");
	}

	public void onPause() {
		Log.i(tag, "onPause");
	}

	public void onResume() {
		Log.i(tag, "onResume");
	}

	public void onRestart() {
		Log.i(tag, "onRestart");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(tag, "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode);
	}

	/**
	 * A wakeup is an intent with an int extra "channel" and a String extra "openid"; "messageExt" and every
	 * other String extra are passed on.
	 */
	public void onNewIntent(Intent intent) {
		Bundle extras = intent == null ? null : intent.getExtras();
		if (extras == null || !(extras.get("channel") instanceof Integer) || !(extras.get("openid") instanceof String)) {
			Log.i(tag, "onNewIntent: no wakeup");
			return;
		}
		WakeupRet wakeup = new WakeupRet();
		wakeup.IsOuterWakeup = true;
		wakeup.Channel = ChannelType.valueOf(extras.getInt("channel"));
		wakeup.OpenId = extras.getString("openid");
		wakeup.MessageExt = extras.getString("messageExt");
		for (String key : extras.keySet()) {
			Object value = extras.get(key);
			if (value instanceof String && !key.equals("openid") && !key.equals("messageExt")) {
				wakeup.ExtensionInfo.put(key, (String) value);
			}
		}
		LeapAccountInfo account = ShadowLeapClientImpl.account;
		if (account == null) {
			wakeup.State = WakeupState.NeedLogin;
		} else {
			wakeup.PreChannel = account.Channel;
			wakeup.PreOpenId = account.OpenId;
			boolean same = account.Channel == wakeup.Channel && account.OpenId.equals(wakeup.OpenId);
			wakeup.State = same ? WakeupState.Success : WakeupState.NeedSelectAccount;
		}
		Log.i(tag, "onNewIntent: wakeup " + wakeup.Channel + " " + wakeup.OpenId);
		final byte[] data = wakeup.Encode();
		ShadowLeapClientImpl.post(() -> ((LeapClientImpl) LeapClient.Instance).OnWakeupProc(data));
	}
}
