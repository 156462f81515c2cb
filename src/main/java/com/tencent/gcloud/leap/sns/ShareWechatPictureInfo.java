/*
 * Image-buffer share request with a scene and optional message fields; each constructor sets
 * Action to ShareWechatPicture.
 */
package com.tencent.gcloud.leap.sns;

public class ShareWechatPictureInfo extends ShareInfoBase {
	public LeapShareScene Scene = LeapShareScene.TimeLineOrQZone;
	public String MediaTagName;
	public byte[] ImageBuffer;
	/**
	 * Passed unchanged beside ImageBuffer; nothing here checks it against ImageBuffer.length.
	 */
	public int ImageBufferLen;
	public String MessageExt;
	public String MessageAction;

	public ShareWechatPictureInfo() {
		Action = LeapSnsAction.ShareWechatPicture;
	}

	/**
	 * Leaves MessageExt and MessageAction null, and Share forwards those nulls as they are.
	 */
	public ShareWechatPictureInfo(LeapShareScene scene,String mediaTagName,byte[] imageBuffer,int imageBufferLen) {
		Scene = scene;
		MediaTagName = mediaTagName;
		ImageBuffer = imageBuffer;
		ImageBufferLen = imageBufferLen;
		Action = LeapSnsAction.ShareWechatPicture;
	}

	public ShareWechatPictureInfo(LeapShareScene scene,String mediaTagName,byte[] imageBuffer,int imageBufferLen,String messageExt,String messageAction) {
		Scene = scene;
		MediaTagName = mediaTagName;
		ImageBuffer = imageBuffer;
		ImageBufferLen = imageBufferLen;
		MessageExt = messageExt;
		MessageAction = messageAction;
		Action = LeapSnsAction.ShareWechatPicture;
	}
}
