/*
 * Result of a share, carried as one LeapResult that is written and read back in the same
 * single-field layout.
 */
package com.tencent.gcloud.leap.sns;

import com.tencent.abase.apollobuffer.ApolloBufferBase;
import com.tencent.abase.apollobuffer.ApolloBufferReader;
import com.tencent.abase.apollobuffer.ApolloBufferWriter;
import com.tencent.gcloud.leap.common.LeapResult;

public class ShareResponseInfo extends ApolloBufferBase {
	public LeapResult Result = new LeapResult();
	
	@Override
	public void WriteTo(ApolloBufferWriter writer) {
		writer.Write(Result);
	}

	@Override
	public void ReadFrom(ApolloBufferReader reader) {
		// Keeps whatever instance the reader returns in place of the preallocated one passed to
		// Read.
		Result = (LeapResult)reader.Read(Result);
	}
}
