/*
 * Action codes that SnsService.Share switches on; each value must stay distinct for requests to
 * route correctly.
 */
package com.tencent.gcloud.leap.sns;

public class LeapSnsAction {
    public static final int ShareQQStruct		= 0x1;
	public static final int ShareQQPicture      = 0x2;
	
	public static final int ShareWechatStruct	= 0x65;
	public static final int ShareWechatPicture	= 0x66;
}
