/*
 * Stand-in for the TDataMaster reporting library, which is not served: each call is logged.
 */
package com.tencent.tdm;

import android.content.Context;
import android.util.Log;

public class TDataMaster {
	private static final String tag = "TDataMaster";
	private static final TDataMaster instance = new TDataMaster();

	public static TDataMaster getInstance() {
		return instance;
	}

	public void initialize(Context context) {
		Log.i(tag, "initialize " + context.getPackageName());
	}

	public void onPause() {
		Log.i(tag, "onPause");
	}

	public void onResume() {
		Log.i(tag, "onResume");
	}
}
