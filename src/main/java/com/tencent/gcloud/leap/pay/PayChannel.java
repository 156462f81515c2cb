/*
 * Maps payment channels to the int codes exchanged with native code; Value gives the code, and the
 * static valueOf(int) maps a code back, returning null for any number not listed.
 */
package com.tencent.gcloud.leap.pay;

public enum PayChannel
{
	Unknown(-1),				
	AccountQDQB(0),				//提现
	TenpayCFT(1),               //财付通渠道支付
	TenpayBank(2),              //网银支付
	TenpayKJ(3),                //快捷支付
	TenpayQQCard(4),            //腾讯QQ卡
	MCard(5),                   //短代支付
	YB(7),                      //云币返利
	Wechat(8),              //微信
	HF(9),                      //话费充值
	GoldCoupons(10),			//代金券
	AccountQBQD(11),			//积分充值
	
	UNLIMITED(10000);
	
	private PayChannel(int value) {
		_value = value;
	}

	private int _value = 0;
	
	public int Value()
	{
		return _value;
	}
	
	/**
	 * Overloads the enum's built-in valueOf(String). Codes such as 6 or 12 match no case and yield
	 * null, so callers decoding a channel must allow for null.
	 */
	public static PayChannel valueOf(int value)
	{
		PayChannel payChannel = null;
		switch(value)
		{
		case -1:payChannel = Unknown; break;
		case 0:payChannel = AccountQDQB; break;
		case 1:payChannel = TenpayCFT; break;
		case 2:payChannel = TenpayBank; break;
		case 3:payChannel = TenpayKJ; break;
		case 4:payChannel = TenpayQQCard; break;
		case 5:payChannel = MCard; break;
		case 7:payChannel = YB; break;
		case 8:payChannel = Wechat; break;
		case 9:payChannel = HF; break;
		case 10:payChannel = GoldCoupons; break;
		case 11:payChannel = AccountQBQD; break;
		case 10000:payChannel = UNLIMITED; break;
		default: break;
		}
		return payChannel;
	}
}
