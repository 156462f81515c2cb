/*
 * Log levels with codes 0 to 5, rising from Debug to None; Value returns the code and valueOf maps
 * it back, returning null for any other int.
 */
package com.tencent.gcloud.leap.common;

//日志优先级
public enum LogPriority {
	Debug(0), 
	Info(1), 
	Warning(2),
	Event(3),
	Error(4),
    None(5);
	
	private int _value = 0;
	private LogPriority(int value) {
		_value = value;
	}
	
	/**
     * 获取类型值
     * @return 值
     * */
	public int Value() {
		return _value;
	}
	
	public static LogPriority valueOf(int value) {
		switch (value) {
		case 0:
			return Debug;
		case 1:
			return Info;
		case 2:
			return Warning;
		case 3:
			return Event;
		case 4:
			return Error;
        case 5:
            return None;
		default:
			return null;
		}
	}
}
