/*
 * Wakeup outcomes with codes 0 to 2, carried as an int inside WakeupRet; valueOf returns null for
 * any other code.
 */
package com.tencent.gcloud.leap.common;

//唤醒处理状态
public enum WakeupState {
	Success(0),
	NeedLogin(1),
	NeedSelectAccount(2);
	
	private int _value = 0;
	private WakeupState(int value) {
		_value = value;
	}
	
	/**
     * 获取类型值
     * @return 值
     * */
	public int Value() {
		return _value;
	}
	
	public static WakeupState valueOf(int value) {
		switch (value) {
		case 0:
			return Success;
		case 1:
			return NeedLogin;
		case 2:
			return NeedSelectAccount;
		default:
			return null;
		}
	}
}
