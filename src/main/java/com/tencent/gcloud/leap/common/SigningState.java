/*
 * Sign-in states with codes 0 to 4. LeapClientImpl.OnStateChangeProc turns the native state int
 * into one of these with valueOf, which yields null for any other int.
 */
package com.tencent.gcloud.leap.common;

//登陆状态
public enum SigningState {
	SignedOut(0), 
	SigningIn(1),
	SignedIn(2),
	NetworkException(3),
	Error(4);
	
	private int _value = 0;
	private SigningState(int value) {
		_value = value;
	}
	
	/**
     * 获取类型值
     * @return 值
     * */
	public int Value() {
		return _value;
	}
	
	public static SigningState valueOf(int value) {
		switch (value) {
		case 0:
			return SignedOut;
		case 1:
			return SigningIn;
		case 2:
			return SignedIn;
		case 3:
			return NetworkException;
		case 4:
			return Error;
		default:
			return null;
		}
	}
}
