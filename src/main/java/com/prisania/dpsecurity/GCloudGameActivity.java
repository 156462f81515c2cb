/*
 * Sets up the Tencent MSDK plugin when the game activity is created, using keys stored as metadata
 * on this activity's manifest entry. onCreate reads each key through the two typed helpers, which
 * both go through getManifestData, then hands them to MsdkPlugin before the parent activity's
 * creation runs. Missing values come back as null, or 0 for the QQ app id.
 */
package com.prisania.dpsecurity;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.tencent.gcloud.unity.GCloudPlayerActivity;
import com.tencnet.gcloud.msdk.InitializeInfo;
import com.tencnet.gcloud.msdk.MsdkPlugin;

public class GCloudGameActivity extends GCloudPlayerActivity 
{ 
	/**
	 * Runs once when the class loads, so the three native libraries are in place before any
	 * onCreate.
	 */
	static 
	{
		System.loadLibrary("abase");
		System.loadLibrary("gcloud");
		System.loadLibrary("MsdkAdapter");
	}
	
	private static String TAG = "DPSecurityTencent-MGameActivity ";	 
	  
	private static String QQAppIdMetaDataName = "GCloudQQAppId";
	private static String QQAppKeyMetaDataName = "GCloudQQAppKey";
	private static String WXAppIdMetaDataName = "GCloudWXAppId";
	private static String MSDKKeyMetaDataName = "GCloudMSDKKey"; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		Log.d(TAG, "MGameActivity");
		  
		// 腾讯平台初始化
		InitializeInfo info = new InitializeInfo();
		// A missing or non-int QQ app id becomes 0, so the id sent is the text "0".
		info.QQAppId = Integer.toString( GetIntFromManifest(QQAppIdMetaDataName) );
		info.QQAppKey = GetStringFromManifest(QQAppKeyMetaDataName);
		info.WXAppId = GetStringFromManifest(WXAppIdMetaDataName);
		info.MsdkKey = GetStringFromManifest(MSDKKeyMetaDataName);
		// Initialization comes before super.onCreate, so MSDK is set up before the parent's
		// creation logic runs.
		MsdkPlugin.Instance.initialize(info);
		
		super.onCreate(savedInstanceState); 
	}
	
	private String GetStringFromManifest(String valueName)
	{
		String valueObtained = null;
		try {
			Bundle data = getManifestData();
			// An activity with no metadata gives a null Bundle; the NullPointerException is caught
			// and null is returned.
			valueObtained = data.getString(valueName);
			
			Log.d(TAG, "Value for \'" + valueName + " in Manifest is " + valueObtained);
		} catch (PackageManager.NameNotFoundException | NullPointerException e) {
			Log.e(TAG, "Value for \'" + valueName + "\' not found in AndroidManifest");
		}
		
		return valueObtained;
	}
	
	private int GetIntFromManifest(String valueName)
	{
		Integer valueObtained = null;
		try {
			Bundle data = getManifestData();
			// Bundle.getInt returns 0 for an absent key, so valueObtained stays null only when an
			// exception skips this assignment.
			valueObtained = data.getInt(valueName);
			
			Log.d(TAG, "Value for " + valueName + " in Manifest is " + valueObtained);
		} catch (Exception e) {
			Log.e(TAG, "Value for " + valueName + " not found in AndroidManifest");
		}
		
		return valueObtained != null ? valueObtained : 0;
	}
	
	private Bundle getManifestData() throws PackageManager.NameNotFoundException {
		// Uses the runtime class, so a subclass reads its own manifest entry.
		ComponentName myActivity = new ComponentName(this, this.getClass());
		return getPackageManager().getActivityInfo(myActivity,
				           PackageManager.GET_META_DATA).metaData;
	}
}
