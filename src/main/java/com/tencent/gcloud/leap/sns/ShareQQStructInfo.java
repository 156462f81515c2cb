/*
 * Request with title, description, link and image URL; both constructors set Action to
 * ShareQQStruct, which Share pairs with a cast to this class.
 */
package com.tencent.gcloud.leap.sns;

public class ShareQQStructInfo extends ShareInfoBase {
	public LeapShareScene Scene = LeapShareScene.TimeLineOrQZone;
	public String Title;
	public String Desc;
	public String Url;
	public String ImageUrl;
	
	public ShareQQStructInfo() {
		Action = LeapSnsAction.ShareQQStruct;
	}
	
	public ShareQQStructInfo(LeapShareScene scene,String title,String desc,String url,String imageUrl) {
		Scene = scene; 
		Title = title; 
		Desc = desc;
		Url = url;
		ImageUrl = imageUrl;
		Action = LeapSnsAction.ShareQQStruct;
	}
}
