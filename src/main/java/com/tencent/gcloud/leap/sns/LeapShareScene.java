/*
 * Share targets as fixed ints, convertible both ways through Value and the int overload of
 * valueOf.
 */
package com.tencent.gcloud.leap.sns;

public enum LeapShareScene {
	WechatSession(0),
	TimeLineOrQZone(1),
	QQSession(2)
	;
	
	private int _value = 0;
	
	LeapShareScene(int value) {
		_value = value;
	}
	
	public int Value() {return _value;}
	
	/**
	 * Any int outside 0 to 2 returns null, e.g. valueOf(3).
	 */
	public static LeapShareScene valueOf(int value) {
		LeapShareScene ret = null;
		switch (value) {
			case 0:
				ret = WechatSession;
				break;
			case 1:
				ret = TimeLineOrQZone;
				break;
			case 2:
				ret = QQSession;
				break;
			default:
				break;
		}
		
		return ret;
	}
};
