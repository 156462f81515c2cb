/*
 * Holds the options for Initialize, which encodes them into the byte buffer sent to native code;
 * WriteTo and ReadFrom carry the single flag in the same position.
 */
package com.tencent.gcloud.leap;

import com.tencent.abase.apollobuffer.ApolloBufferBase;
import com.tencent.abase.apollobuffer.ApolloBufferReader;
import com.tencent.abase.apollobuffer.ApolloBufferWriter;

//初始化相关参数和选项；
public class LeapInitInfo  extends ApolloBufferBase {
	// 是否自动在启动时进行静默自动登录，默认为true
	public boolean AutoReSignIn;

	public LeapInitInfo() {
		// A new instance has automatic re-sign-in turned on unless the caller clears it.
		AutoReSignIn = true;
	}

	@Override
	public void WriteTo(ApolloBufferWriter writer) {
		writer.Write(AutoReSignIn);
	}

	@Override
	public void ReadFrom(ApolloBufferReader reader) {
		AutoReSignIn = reader.Read(AutoReSignIn);
	}
}
