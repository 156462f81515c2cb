/*
 * Runs the game's start under Robolectric as a JUnit test with no assertions. It creates, starts
 * and resumes GCloudGameActivity as Android would, then registers an observer that logs every
 * client callback. Next it initializes LeapClient with a default LeapInitInfo, signs in as a
 * guest, and calls Update once so the queued answers reach that observer.
 */
package com.prisania.dpsecurity;

import android.util.Log;

import com.tencent.gcloud.leap.ILeapClientObserver;
import com.tencent.gcloud.leap.LeapClient;
import com.tencent.gcloud.leap.LeapInitInfo;
import com.tencent.gcloud.leap.common.ChannelType;
import com.tencent.gcloud.leap.common.LeapResult;
import com.tencent.gcloud.leap.common.SigningState;
import com.tencent.gcloud.leap.common.WakeupRet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test: mvn -q test -Dtest=GameStart. It does the host's part (launches the game activity as
 * Android would), then what a game script does first, with the log on stdout.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
	private static final String tag = "GameStart";

	@Test
	public void start() {
		// This is set before the activity is built so that the activity's own startup messages are
		// printed to stdout as well.
		ShadowLog.stream = System.out;
		// Unlike setup(), this chain leaves out postCreate and visible.
		GCloudGameActivity activity = Robolectric.buildActivity(GCloudGameActivity.class).create().start().resume().get();
		Log.i(tag, "permissions requested: " + Arrays.toString(shadowOf(activity).getLastRequestedPermission().requestedPermissions));

		LeapClient.Instance.AddObserver(new ILeapClientObserver() {
			public void OnSignInProc(LeapResult result) {
				Log.i(tag, "OnSignInProc " + result.ErrorCode);
			}

			public void OnSignOutProc(LeapResult result) {
				Log.i(tag, "OnSignOutProc " + result.ErrorCode);
			}

			public void OnStateChangeProc(SigningState state, LeapResult result) {
				Log.i(tag, "OnStateChangeProc " + state);
			}

			public void OnWakeupProc(WakeupRet wakeupRet) {
				Log.i(tag, "OnWakeupProc " + wakeupRet.Channel + " " + wakeupRet.OpenId);
			}
		});
		Log.i(tag, "Initialize " + LeapClient.Instance.Initialize(new LeapInitInfo()));
		LeapClient.Instance.SignIn(ChannelType.Guest);
		// Answers stay queued until Update, so without this call the observer would print nothing.
		LeapClient.Instance.Update();
	}
}
