/*
 * Tests sharing through the sns service. Each share kind is sent to the platform at once, showing
 * as one WGPlatform log line with its scene and fields. The result waits for Update and then
 * reaches every share observer as "Share Success". A share that fails, names an unknown action, or
 * is null is logged under SnsService and answers no observer. The tests install the QQ and Wechat
 * packages before any share that should succeed.
 */
package com.tencent.gcloud.leap.sns;

import com.tencent.gcloud.leap.LeapClient;
import com.tencent.gcloud.leap.Recorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SnsServiceTest {
	private final Recorder recorder = new Recorder();
	private final ISnsService sns = LeapClient.Instance.GetSnsService();

	@Before
	public void setUp() {
		sns.AddObserver(recorder);
	}

	@After
	public void tearDown() {
		sns.RemoveObserver(recorder);
		LeapClient.Instance.Quit();
	}

	@Test
	public void eachShareKindReachesThePlatformWithItsSceneAndFields() {
		Recorder.install("com.tencent.mobileqq");
		Recorder.install("com.tencent.mm");
		sns.Share(new ShareQQStructInfo(LeapShareScene.QQSession, "Title", "Desc", "http://game", "http://img"));
		// For QQ, scene TimeLineOrQZone is logged as QZone, while QQSession and WechatSession are
		// both logged as Session.
		sns.Share(new ShareQQPictureInfo(LeapShareScene.TimeLineOrQZone, "/sdcard/shot.png"));
		// The Wechat structure share logs no scene. Its thumbnail length of 3 is logged as
		// thumbImgDataLen.
		sns.Share(new ShareWechatStructInfo("WTitle", "WDesc", "MSG_INVITE", new byte[3], 3, "ext"));
		sns.Share(new ShareWechatPictureInfo(LeapShareScene.WechatSession, "MSG_SHARE", new byte[5], 5, "ext2", "act"));
		assertEquals(Arrays.asList(
				"WGSendToQQ scene=Session title=Title desc=Desc url=http://game imgUrl=http://img imgUrlLen=10",
				"WGSendToQQWithPhoto scene=QZone imgFilePath=/sdcard/shot.png",
				"WGSendToWeixin title=WTitle desc=WDesc mediaTagName=MSG_INVITE thumbImgDataLen=3 messageExt=ext",
				"WGSendToWeixinWithPhoto scene=Session mediaTagName=MSG_SHARE imgDataLen=5 messageExt=ext2 messageAction=act"),
				Recorder.logged("WGPlatform"));
		// Shares that went through still have no result before Update.
		assertEquals(Collections.emptyList(), recorder.events);

		LeapClient.Instance.Update();
		assertEquals(Collections.nCopies(4, "Share Success"), recorder.events);
	}

	@Test
	public void failingAndUnknownSharesAreLoggedAndReachNoObserver() {
		// With a null image URL and no apps installed, this QQ share never reaches the platform.
		// Only its action number 1 is logged.
		sns.Share(new ShareQQStructInfo(LeapShareScene.QQSession, "Title", "Desc", "http://game", null));
		ShareInfoBase unknown = new ShareInfoBase();
		// No share kind matches 7, so the action is logged and then reported as unknown.
		unknown.Action = 7;
		sns.Share(unknown);
		sns.Share(null);
		LeapClient.Instance.Update();

		assertEquals(Collections.emptyList(), recorder.events);
		assertEquals(Collections.emptyList(), Recorder.logged("WGPlatform"));
		assertEquals(Arrays.asList("shareInfo.Action is 1", "shareInfo.Action is 7", "Share Action Unknown:7",
				"shareInfo is null"), Recorder.logged("SnsService"));
	}

	/**
	 * Two observers leave during the single share delivery, and the shared Recorder still gets its
	 * one Success.
	 */
	@Test
	public void observersThatRemoveThemselvesOnTheShareResultLeaveTheOthersTheirAnswer() {
		Recorder.install("com.tencent.mm");
		for (int i = 0; i < 2; i++) {
			sns.AddObserver(new Recorder() {
				@Override
				public void OnShareProc(ShareResponseInfo info) {
					sns.RemoveObserver(this);
				}
			});
		}
		sns.Share(new ShareWechatStructInfo("WTitle", "WDesc", "MSG_INVITE", new byte[3], 3, "ext"));
		LeapClient.Instance.Update();
		assertEquals(Arrays.asList("Share Success"), recorder.events);
	}
}
