/*
 * Test observer for the client, cloud-save and share services. Each callback appends one short
 * string to events, such as "SignIn Success", and the wakeup, flush and load callbacks also keep
 * the last object received so its fields can be checked. The static helpers are steps the tests
 * share. signIn returns with the answers already delivered, install adds a package to
 * Robolectric's package manager, and logged reads ShadowLog's messages for a tag. Tests subclass
 * it anonymously to override a single callback.
 */
package com.tencent.gcloud.leap;

import android.content.pm.PackageInfo;

import com.tencent.gcloud.leap.common.ChannelType;
import com.tencent.gcloud.leap.common.LeapResult;
import com.tencent.gcloud.leap.common.SigningState;
import com.tencent.gcloud.leap.common.WakeupRet;
import com.tencent.gcloud.leap.profile.FlushDataResponseInfo;
import com.tencent.gcloud.leap.profile.IProfileServiceObserver;
import com.tencent.gcloud.leap.profile.LoadDataResponseInfo;
import com.tencent.gcloud.leap.sns.ISnsServiceObserver;
import com.tencent.gcloud.leap.sns.ShareResponseInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** An observer of the client, cloud save and share that records what reaches it; and the tests' shared steps. */
public class Recorder implements ILeapClientObserver, IProfileServiceObserver, ISnsServiceObserver {
	/**
	 * One string per callback, in delivery order. Tests compare the whole list, so the string
	 * formats below are part of what they assert.
	 */
	public final List<String> events = new ArrayList<String>();
	public WakeupRet wakeup;
	public FlushDataResponseInfo flush;
	public LoadDataResponseInfo load;

	/** Initializes the client without signing an earlier account in again, signs in and delivers the answers. */
	public static void signIn(ChannelType channel) {
		LeapInitInfo initInfo = new LeapInitInfo();
		initInfo.AutoReSignIn = false;
		// The result of Initialize is not checked. A failure shows up instead as a "SignIn
		// Uninitialized" event.
		LeapClient.Instance.Initialize(initInfo);
		LeapClient.Instance.SignIn(channel);
		LeapClient.Instance.Update();
	}

	/** Installs an app with this package for this test. */
	public static void install(String packageName) {
		PackageInfo packageInfo = new PackageInfo();
		packageInfo.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
	}

	/** The messages logged under this tag in this test. */
	public static List<String> logged(String tag) {
		List<String> messages = new ArrayList<String>();
		// Robolectric resets ShadowLog between tests, so only the current test's messages are
		// returned.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	public void OnSignInProc(LeapResult result) {
		events.add("SignIn " + result.ErrorCode);
	}

	public void OnSignOutProc(LeapResult result) {
		events.add("SignOut " + result.ErrorCode);
	}

	public void OnStateChangeProc(SigningState state, LeapResult result) {
		// The state prints as null when its number had no SigningState, which LeapClientTest
		// expects as "State null".
		events.add("State " + state);
	}

	public void OnWakeupProc(WakeupRet wakeupRet) {
		wakeup = wakeupRet;
		events.add("Wakeup");
	}

	public void OnFlushRemoteDataProc(FlushDataResponseInfo info) {
		flush = info;
		events.add("Flush " + info.Result.ErrorCode);
	}

	public void OnLoadRemoteDataProc(LoadDataResponseInfo info) {
		load = info;
		events.add("Load " + info.Result.ErrorCode);
	}

	public void OnShareProc(ShareResponseInfo info) {
		events.add("Share " + info.Result.ErrorCode);
	}
}
