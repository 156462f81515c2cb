/*
 * Initialisation settings that PayService.Initialize encodes for native code; WriteTo and ReadFrom
 * keep the same order, Environment then EnableLog, so the two must change together.
 */
package com.tencent.gcloud.leap.pay;

import com.tencent.abase.apollobuffer.ApolloBufferBase;
import com.tencent.abase.apollobuffer.ApolloBufferReader;
import com.tencent.abase.apollobuffer.ApolloBufferWriter;

public class RegisterInfo extends ApolloBufferBase 
{
	public String Environment;   //测试环境、正式环境
	public boolean EnableLog;    //是否打印SDK内部日志
	
	@Override
	public void WriteTo(ApolloBufferWriter writer) 
	{
		writer.Write(Environment);
		writer.Write(EnableLog);
	}

	@Override
	public void ReadFrom(ApolloBufferReader reader) 
	{
		Environment = reader.Read(Environment);
		EnableLog = reader.Read(EnableLog);
	}
}
