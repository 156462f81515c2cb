/*
 * Common base for share requests; it serializes nothing, and the subclasses shown add plain fields
 * and set the inherited Action.
 */
package com.tencent.gcloud.leap.sns;

import com.tencent.abase.apollobuffer.ActionBufferBase;
import com.tencent.abase.apollobuffer.ApolloBufferReader;
import com.tencent.abase.apollobuffer.ApolloBufferWriter;

public class ShareInfoBase extends ActionBufferBase {
	@Override
	public void WriteTo(ApolloBufferWriter writer) {}
	
	@Override
	public void ReadFrom(ApolloBufferReader reader) {}
}
