/*
 * Stand-in for the share API's QQ scenes, which are not served: the scenes that LeapShareScene names.
 */
package com.tencent.msdk.api;

public enum eQQScene {
	QZone(1),
	Session(2);

	private final int value;

	eQQScene(int value) {
		this.value = value;
	}

	/** Null for a number with no QQ scene. */
	public static eQQScene getEnum(int value) {
		for (eQQScene scene : values()) {
			if (scene.value == value) {
				return scene;
			}
		}
		return null;
	}
}
