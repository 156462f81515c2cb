/*
 * Payment result decoded from native bytes in PayService.OnPayProc and handed to the observer; the
 * serialised order is Result, channel code, RealSaveNum, ResultMsg, ExtendInfo.
 */
package com.tencent.gcloud.leap.pay;

import com.tencent.abase.apollobuffer.ApolloBufferBase;
import com.tencent.abase.apollobuffer.ApolloBufferReader;
import com.tencent.abase.apollobuffer.ApolloBufferWriter;
import com.tencent.gcloud.leap.common.LeapResult;

/**
 * 
 * 支付返回
 *
 */
public class PayResponseInfo extends ApolloBufferBase {

	public LeapResult Result = new LeapResult();
	public PayChannel Channel = PayChannel.Unknown;
	public int RealSaveNum;
	public String ResultMsg;
	public String ExtendInfo;

	@Override
	public void WriteTo(ApolloBufferWriter writer) {
		writer.Write(Result);
		writer.Write(Channel.Value());
		writer.Write(RealSaveNum);
		writer.Write(ResultMsg);
		writer.Write(ExtendInfo);
	}

	@Override
	public void ReadFrom(ApolloBufferReader reader) {
		Result = (LeapResult) reader.Read(Result);
		// The channel arrives as an int and passes through PayChannel.valueOf, so an unlisted code
		// yields a null Channel rather than Unknown.
		int channel = reader.Read(0);
		Channel = PayChannel.valueOf(channel);
		RealSaveNum = reader.Read(RealSaveNum);
		ResultMsg = reader.Read(ResultMsg);
		ExtendInfo = reader.Read(ExtendInfo);
	}

}
