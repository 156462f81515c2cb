/*
 * Structured share request built from text fields and an image buffer; unlike the other three
 * request types it has no Scene, and Share calls WGSendToWeixin without one.
 */
package com.tencent.gcloud.leap.sns;

public class ShareWechatStructInfo extends ShareInfoBase {
	public String Title;
	public String Desc;
	public String MediaTagName;
	public byte[] ImageBuffer;
	public int ImageBufferLen;
	public String MessageExt;
	
	public ShareWechatStructInfo() {
		Action = LeapSnsAction.ShareWechatStruct;
	}
	
	public ShareWechatStructInfo(String title,
								 String desc,
								 String mediaTagName,
								 byte[] imageBuffer,
								 int imageBufferLen,
								 String messageExt) {
		Title = title;
		Desc = desc;
		MediaTagName = mediaTagName;
		ImageBuffer = imageBuffer;
		ImageBufferLen = imageBufferLen;
		MessageExt = messageExt;
		Action = LeapSnsAction.ShareWechatStruct;
	}
}
