/*
 * Request that sends one image by URL; both constructors set Action to ShareQQPicture so Share
 * casts it to this class.
 */
package com.tencent.gcloud.leap.sns;

public class ShareQQPictureInfo extends ShareInfoBase {
	public LeapShareScene Scene = LeapShareScene.TimeLineOrQZone;
	public String ImageUrl;
	
	public ShareQQPictureInfo() {
		Action = LeapSnsAction.ShareQQPicture;
	}
	
	public ShareQQPictureInfo(LeapShareScene scene,String imageUrl) {
		Scene = scene;
		ImageUrl = imageUrl;
		Action = LeapSnsAction.ShareQQPicture;
	}
}
