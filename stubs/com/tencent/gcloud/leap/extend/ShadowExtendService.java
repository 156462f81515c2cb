/*
 * Stand-in for the native platform checks behind ExtendService's native methods, which can't be had here:
 * a Robolectric shadow. Apps are looked up in the app's PackageManager; the record is the client stand-in's
 * signed-in account.
 */
package com.tencent.gcloud.leap.extend;

import android.content.pm.PackageManager;

import com.tencent.gcloud.leap.ShadowLeapClientImpl;
import com.tencent.gcloud.leap.common.ChannelType;
import com.tencent.gcloud.leap.common.LeapAccountInfo;
import com.tencent.gcloud.leap.common.LeapErrorCode;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ExtendService.class)
public class ShadowExtendService {
	public static final String QQ_PACKAGE = "com.tencent.mobileqq";
	public static final String WECHAT_PACKAGE = "com.tencent.mm";

	/** Whether the app with this package is installed; shared with the share stand-in. */
	public static boolean isInstalled(String packageName) {
		try {
			RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Implementation
	protected boolean nativeExtendIsPlatformInstall(int channelType) {
		ChannelType channel = ChannelType.valueOf(channelType);
		if (channel == ChannelType.QQ || channel == ChannelType.QQByQR) {
			return isInstalled(QQ_PACKAGE);
		}
		if (channel == ChannelType.Wechat || channel == ChannelType.WechatByQR) {
			return isInstalled(WECHAT_PACKAGE);
		}
		return channel == ChannelType.Guest;
	}

	@Implementation
	protected int nativeExtendGetRecord(byte[] data) {
		LeapAccountInfo account = ShadowLeapClientImpl.account;
		if (account == null) {
			return LeapErrorCode.NeedSignIn.Value();
		}
		byte[] record = account.Encode();
		System.arraycopy(record, 0, data, 0, Math.min(record.length, data.length));
		return LeapErrorCode.Success.Value();
	}
}
