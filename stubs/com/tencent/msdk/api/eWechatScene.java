/*
 * Stand-in for the share API's WeChat scenes, which are not served: the scenes that LeapShareScene names.
 */
package com.tencent.msdk.api;

public enum eWechatScene {
	Session(0),
	Timeline(1);

	private final int value;

	eWechatScene(int value) {
		this.value = value;
	}

	/** Null for a number with no WeChat scene. */
	public static eWechatScene getEnum(int value) {
		for (eWechatScene scene : values()) {
			if (scene.value == value) {
				return scene;
			}
		}
		return null;
	}
}
