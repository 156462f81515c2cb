/*
 * Decoded outcome of a native operation; LeapClientImpl decodes callback bytes into it before
 * notifying observers. WriteTo and ReadFrom keep the field order error code, Reason, ExtCode,
 * ExtCode2.
 */
package com.tencent.gcloud.leap.common;

import com.tencent.abase.apollobuffer.ApolloBufferBase;
import com.tencent.abase.apollobuffer.ApolloBufferReader;
import com.tencent.abase.apollobuffer.ApolloBufferWriter;

//回调结果
public class LeapResult  extends ApolloBufferBase {
	/** 返回信息的错误码 */
	public LeapErrorCode ErrorCode;
	/** 返回错误信息或者中间过程关键信息 */
	public String Reason;
	/** 扩展字段1 */
	public int ExtCode;
	/** 扩展字段2 */
	public int ExtCode2;

	public LeapResult() {
		// Defaults to Success, so an instance that has not yet been decoded reports IsSuccess as
		// true.
		this.ErrorCode = LeapErrorCode.Success;
	}

	public boolean IsSuccess() {
		return this.ErrorCode == LeapErrorCode.Success;
	}

	public void WriteTo(ApolloBufferWriter writer) {
		writer.Write(this.ErrorCode.Value());
		writer.Write(this.Reason);
		writer.Write(this.ExtCode);
		writer.Write(this.ExtCode2);
	}

	public void ReadFrom(ApolloBufferReader reader) {
		int errorCode = reader.Read(0);
		// An unknown code gives a null ErrorCode.
		this.ErrorCode = LeapErrorCode.valueOf(errorCode);
		this.Reason = reader.Read(Reason);
		this.ExtCode = reader.Read(ExtCode);
		this.ExtCode2 = reader.Read(ExtCode2);
	}
}
