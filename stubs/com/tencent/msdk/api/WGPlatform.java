/*
 * Stand-in for the share API, which is not served: each share is logged with its scene and fields, and answered
 * through SnsService.OnShareProc on the next LeapClient.Update(): InvalidArgument for a null scene, NotInstalled
 * when the app is not installed, else Success.
 */
package com.tencent.msdk.api;

import android.util.Log;

import com.tencent.gcloud.leap.common.LeapErrorCode;
import com.tencent.gcloud.leap.extend.ShadowExtendService;
import com.tencent.gcloud.leap.sns.SnsNative;

public class WGPlatform {
	private static final String tag = "WGPlatform";

	public static void WGSendToQQ(eQQScene scene, String title, String desc, String url, String imgUrl, int imgUrlLen) {
		Log.i(tag, "WGSendToQQ scene=" + scene + " title=" + title + " desc=" + desc + " url=" + url
				+ " imgUrl=" + imgUrl + " imgUrlLen=" + imgUrlLen);
		answer(scene != null, ShadowExtendService.QQ_PACKAGE);
	}

	public static void WGSendToQQWithPhoto(eQQScene scene, String imgFilePath) {
		Log.i(tag, "WGSendToQQWithPhoto scene=" + scene + " imgFilePath=" + imgFilePath);
		answer(scene != null, ShadowExtendService.QQ_PACKAGE);
	}

	public static void WGSendToWeixin(String title, String desc, String mediaTagName, byte[] thumbImgData,
			int thumbImgDataLen, String messageExt) {
		Log.i(tag, "WGSendToWeixin title=" + title + " desc=" + desc + " mediaTagName=" + mediaTagName
				+ " thumbImgDataLen=" + thumbImgDataLen + " messageExt=" + messageExt);
		answer(true, ShadowExtendService.WECHAT_PACKAGE);
	}

	public static void WGSendToWeixinWithPhoto(eWechatScene scene, String mediaTagName, byte[] imgData,
			int imgDataLen, String messageExt, String messageAction) {
		Log.i(tag, "WGSendToWeixinWithPhoto scene=" + scene + " mediaTagName=" + mediaTagName + " imgDataLen="
				+ imgDataLen + " messageExt=" + messageExt + " messageAction=" + messageAction);
		answer(scene != null, ShadowExtendService.WECHAT_PACKAGE);
	}

	private static void answer(boolean sceneGiven, String packageName) {
		SnsNative.answer(!sceneGiven ? LeapErrorCode.InvalidArgument
				: !ShadowExtendService.isInstalled(packageName) ? LeapErrorCode.NotInstalled : LeapErrorCode.Success);
	}
}
