/*
 * Tests the extend service obtained from LeapClient.Instance. GetRecord copies the signed-in
 * account into the caller's LeapAccountInfo and otherwise answers with an error code.
 * IsPlatformInstall follows which apps Robolectric's package manager has installed. tearDown quits
 * the client so a sign-in doesn't carry into the next test.
 */
package com.tencent.gcloud.leap.extend;

import com.tencent.gcloud.leap.LeapClient;
import com.tencent.gcloud.leap.Recorder;
import com.tencent.gcloud.leap.common.ChannelType;
import com.tencent.gcloud.leap.common.LeapAccountInfo;
import com.tencent.gcloud.leap.common.LeapErrorCode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExtendServiceTest {
	private final IExtendService extend = LeapClient.Instance.GetExtendService();

	@After
	public void tearDown() {
		LeapClient.Instance.Quit();
	}

	@Test
	public void getRecordFillsTheSignedInAccount() {
		Recorder.signIn(ChannelType.Wechat);
		LeapAccountInfo account = new LeapAccountInfo();
		assertEquals(LeapErrorCode.Success, extend.GetRecord(account).ErrorCode);
		assertEquals(ChannelType.Wechat, account.Channel);
		assertFalse(account.OpenId.isEmpty());
		assertFalse(account.AccessToken.isEmpty());
	}

	/**
	 * Null is rejected before the session is checked. With no session the account is left
	 * untouched, and Channel stays null.
	 */
	@Test
	public void getRecordAnswersInvalidArgumentForNullAndNeedSignInSignedOut() {
		assertEquals(LeapErrorCode.InvalidArgument, extend.GetRecord(null).ErrorCode);
		LeapAccountInfo account = new LeapAccountInfo();
		assertEquals(LeapErrorCode.NeedSignIn, extend.GetRecord(account).ErrorCode);
		assertNull(account.Channel);
	}

	/**
	 * Only the QQ package is installed, so QQ reports installed and Wechat does not.
	 */
	@Test
	public void isPlatformInstallFollowsTheInstalledApps() {
		Recorder.install("com.tencent.mobileqq");
		assertTrue(extend.IsPlatformInstall(ChannelType.QQ));
		assertFalse(extend.IsPlatformInstall(ChannelType.Wechat));
	}
}
