/*
 * Stand-in for the MSDK plug-in's initialization info, which is not served (see MsdkPlugin).
 */
package com.tencnet.gcloud.msdk;

public class InitializeInfo {
	public String QQAppId;
	public String QQAppKey;
	public String WXAppId;
	public String MsdkKey;
}
