/*
 * Order payload that PayService encodes into bytes for the native pay call; WriteTo and ReadFrom
 * handle the fields in one fixed order, with Channel carried as its int code.
 */
package com.tencent.gcloud.leap.pay;

import com.tencent.abase.apollobuffer.ApolloBufferBase;
import com.tencent.abase.apollobuffer.ApolloBufferReader;
import com.tencent.abase.apollobuffer.ApolloBufferWriter;

public class PayOrderInfo extends ApolloBufferBase
{
	public String OfferId;                  //游戏的offerid
	public String GoodsId;                  //第三方内部商品id
	public int UnitPrice;                   //单价
	public int GoodsNum;                    //购买数量
	public String GoodsName;                //商品名称
	public String GoodsDescription;         //商品介绍
	public String ZoneId = "1";          	//    分区ID
	public int ResId;                      //资源ID
	/**
	 * Channel defaults to UNLIMITED (10000) and ZoneId to "1" when the caller sets neither.
	 */
	public PayChannel Channel = PayChannel.UNLIMITED;            //支付渠道
	
	@Override
	public void WriteTo(ApolloBufferWriter writer) 
	{
		writer.Write(OfferId);
	    writer.Write(GoodsId);
	    writer.Write(UnitPrice);
	    writer.Write(GoodsNum);
	    writer.Write(GoodsName);
	    writer.Write(GoodsDescription);
	    writer.Write(ZoneId);
	    writer.Write(ResId);
	    writer.Write(Channel.Value());
	}

	@Override
	public void ReadFrom(ApolloBufferReader reader) 
	{
		OfferId = reader.Read(OfferId);
		GoodsId = reader.Read(GoodsId);
		UnitPrice = reader.Read(UnitPrice);
		GoodsNum = reader.Read(GoodsNum);
		GoodsName = reader.Read(GoodsName);
		GoodsDescription = reader.Read(GoodsDescription);
		ZoneId = reader.Read(ZoneId);
		ResId = reader.Read(ResId);
		// Read order mirrors WriteTo exactly, so reordering one side shifts every later field. The
		// channel int goes back through PayChannel.valueOf, so an unlisted code leaves Channel
		// null.
		int channel = reader.Read(0);
		Channel = PayChannel.valueOf(channel);
	}

}
