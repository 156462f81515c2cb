/*
 * Stand-in for the MSDK plug-in, which is not served: keeps the info it was given and logs the app ids.
 */
package com.tencnet.gcloud.msdk;

import android.util.Log;

public class MsdkPlugin {
	public static MsdkPlugin Instance = new MsdkPlugin();

	/** The info of the last initialize, null before it. */
	public InitializeInfo Info;

	public void initialize(InitializeInfo info) {
		Info = info;
		Log.i("MsdkPlugin", "initialize QQAppId=" + info.QQAppId + " WXAppId=" + info.WXAppId);
	}
}
