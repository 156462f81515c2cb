/*
 * Lists the login channels with the int codes exchanged with native code and serialized buffers;
 * Value gives the code and valueOf maps a code back.
 */
package com.tencent.gcloud.leap.common;

//渠道类型；
public enum ChannelType {
	Empty(-1),
	Wechat(1), 
	QQ(2),
    Guest(5), 
    AutoLogin(6),
	QQByQR(7),
	WechatByQR(8);
	
	private int _value = 0;
	private ChannelType(int value) {
		_value = value;
	}
	
	/**
     * 获取类型值
     * @return 值
     * */
	public int Value() {
		return _value;
	}
	
	/**
	 * Unlisted codes, such as 3 or 4, return null instead of throwing, so callers decoding buffers
	 * may receive a null channel.
	 */
	public static ChannelType valueOf(int value) {
	    switch (value) {
	    case -1:
	        return Empty;
		case 1:
			return Wechat;
		case 2:
			return QQ;
        case 5:
            return Guest;
        case 6:
            return AutoLogin;
		case 7:
			return QQByQR;
		case 8:
			return WechatByQR;
		default:
			return null;
		}
	}
}
