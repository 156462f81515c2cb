/*
 * Robolectric tests of GCloudGameActivity as the game's host. Launching it must pass the expected
 * app keys to MsdkPlugin, ask for whichever of the phone and storage permissions are still
 * missing, and initialize TDataMaster once. Its lifecycle calls, activity results and new intents
 * are checked through the messages logged under the GCloud and TDataMaster tags, which
 * Recorder.logged reads back. Every activity a test launches is kept so that tearDown can take
 * down those still alive.
 */
package com.prisania.dpsecurity;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.gcloud.leap.LeapClient;
import com.tencent.gcloud.leap.Recorder;
import com.tencent.gcloud.leap.common.ChannelType;
import com.tencent.gcloud.leap.common.WakeupRet;
import com.tencent.gcloud.leap.common.WakeupState;
import com.tencnet.gcloud.msdk.InitializeInfo;
import com.tencnet.gcloud.msdk.MsdkPlugin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GCloudGameActivityTest {
	/**
	 * When neither permission is granted, both are requested in this order under request code 101.
	 */
	private static final String PHONE = "android.permission.READ_PHONE_STATE";
	private static final String STORAGE = "android.permission.READ_EXTERNAL_STORAGE";

	/**
	 * Controllers of every activity launched in the current test, in launch order.
	 */
	private final List<ActivityController<GCloudGameActivity>> launched = new ArrayList<ActivityController<GCloudGameActivity>>();
	/**
	 * Only the wakeup test registers this observer, but tearDown removes it after every test.
	 */
	private final Recorder recorder = new Recorder();

	/**
	 * setup() drives the activity through create, start, post-create, resume and visible. The
	 * permission request and the MSDK and TDataMaster initialization have therefore run when this
	 * returns.
	 */
	private ActivityController<GCloudGameActivity> launch() {
		ActivityController<GCloudGameActivity> controller = Robolectric.buildActivity(GCloudGameActivity.class).setup();
		launched.add(controller);
		return controller;
	}

	@After
	public void tearDown() {
		for (ActivityController<GCloudGameActivity> controller : launched) {
			// Activities that the lifecycle test has already destroyed are skipped. The rest,
			// including a second activity that finished itself, are paused, stopped and destroyed
			// here.
			if (!controller.get().isDestroyed()) {
				controller.pause().stop().destroy();
			}
		}
		// Removing the observer and calling Quit keep the LeapClient singleton from carrying this
		// test's observer, session or queued answers into the next test.
		LeapClient.Instance.RemoveObserver(recorder);
		LeapClient.Instance.Quit();
	}

	/**
	 * The request is made during launch with code 101, and the first game activity must keep
	 * running.
	 */
	@Test
	public void startHandsTheManifestToMsdkRequestsPermissionsAndInitializes() {
		GCloudGameActivity activity = launch().get();
		InitializeInfo info = MsdkPlugin.Instance.Info;
		assertEquals("100200300", info.QQAppId);
		assertEquals("DemoQQAppKey", info.QQAppKey);
		assertEquals("wxdemo0a1b2c3d4e", info.WXAppId);
		assertEquals("DemoMsdkKey", info.MsdkKey);

		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(Arrays.asList(PHONE, STORAGE), Arrays.asList(request.requestedPermissions));
		assertEquals(101, request.requestCode);
		assertFalse(activity.isFinishing());
		assertTrue(Recorder.logged("TDataMaster").contains("initialize com.prisania.dpsecurity.tencent"));
	}

	/**
	 * A permission granted before launch is left out of the request, so only storage is asked for.
	 */
	@Test
	public void grantedPermissionIsNotRequestedAgain() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE);
		GCloudGameActivity activity = launch().get();
		assertEquals(Arrays.asList(STORAGE), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
	}

	/**
	 * The second launch finishes itself while the first keeps running. TDataMaster's initialize
	 * message appears exactly once, so the second activity never repeats it.
	 */
	@Test
	public void secondGameActivityFinishesAtOnce() {
		GCloudGameActivity first = launch().get();
		GCloudGameActivity second = launch().get();
		assertTrue(second.isFinishing());
		assertFalse(first.isFinishing());
		assertEquals(1, Collections.frequency(Recorder.logged("TDataMaster"), "initialize com.prisania.dpsecurity.tencent"));
	}

	/**
	 * The GCloud log is compared from its first onResume onward, which leaves out the messages
	 * logged while the activity starts. A resultCode of -1 is Activity.RESULT_OK. TDataMaster
	 * hears only its initialize call and the resume and pause pairs, not restart, results or new
	 * intents.
	 */
	@Test
	public void lifecycleEventsReachGCloudAndTDataMaster() {
		ActivityController<GCloudGameActivity> controller = launch();
		GCloudGameActivity activity = controller.get();
		Intent request = new Intent(Intent.ACTION_PICK);
		activity.startActivityForResult(request, 7);
		shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_OK, new Intent());
		// An intent without wakeup extras is logged as carrying no wakeup.
		controller.newIntent(new Intent());
		controller.pause().stop().restart().resume().pause().stop().destroy();

		List<String> gcloud = Recorder.logged("GCloud");
		assertEquals(Arrays.asList("onResume", "onActivityResult requestCode=7 resultCode=-1", "onNewIntent: no wakeup",
				"onPause", "onRestart", "onResume", "onPause", "onDestroy"),
				gcloud.subList(gcloud.indexOf("onResume"), gcloud.size()));
		assertEquals(Arrays.asList("initialize com.prisania.dpsecurity.tencent", "onResume", "onPause", "onResume",
				"onPause"), Recorder.logged("TDataMaster"));
	}

	/**
	 * Each permission is logged with its own result. Empty arrays are logged as an error rather
	 * than passed over in silence.
	 */
	@Test
	public void permissionResultsAreLoggedEachAndEmptyOnesAsAnError() {
		GCloudGameActivity activity = launch().get();
		activity.onRequestPermissionsResult(101, new String[] { PHONE, STORAGE },
				new int[] { PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED });
		activity.onRequestPermissionsResult(101, new String[0], new int[0]);
		List<String> gcloud = Recorder.logged("GCloud");
		assertTrue(gcloud.contains("onRequestPermissionsResult: " + PHONE + " Granted!"));
		assertTrue(gcloud.contains("onRequestPermissionsResult: " + STORAGE + " Denied!"));
		assertTrue(gcloud.contains("onRequestPermissionsResult: permissions or grantResults is empty"));
	}

	/**
	 * The wakeup reaches observers only on Update, after the new intent. With QQ signed in and the
	 * wakeup naming Wechat, the answer carries PreChannel QQ and the NeedSelectAccount state.
	 */
	@Test
	public void wakeupIntentReachesClientObserversOnUpdate() {
		ActivityController<GCloudGameActivity> controller = launch();
		LeapClient.Instance.AddObserver(recorder);
		Recorder.signIn(ChannelType.QQ);
		// Extras other than channel, openid and messageExt (here lang) end up in ExtensionInfo.
		Intent wakeup = new Intent().putExtra("channel", ChannelType.Wechat.Value()).putExtra("openid", "wx-open-id")
				.putExtra("messageExt", "gift").putExtra("lang", "zh");
		controller.newIntent(wakeup);
		LeapClient.Instance.Update();

		WakeupRet ret = recorder.wakeup;
		assertTrue(ret.IsOuterWakeup);
		assertEquals(ChannelType.Wechat, ret.Channel);
		assertEquals("wx-open-id", ret.OpenId);
		assertEquals("gift", ret.MessageExt);
		assertEquals(Collections.singletonMap("lang", "zh"), ret.ExtensionInfo);
		assertEquals(ChannelType.QQ, ret.PreChannel);
		assertEquals(WakeupState.NeedSelectAccount, ret.State);
	}
}
