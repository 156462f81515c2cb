/*
 * Result of a remote-data flush, decoded in ProfileService.OnFlushRemoteDataProc and passed to
 * each observer; ReadFrom reads fields in the order WriteTo writes them: Result, GameId, AsyncId.
 */
package com.tencent.gcloud.leap.profile;

import com.tencent.abase.apollobuffer.ApolloBufferBase;
import com.tencent.abase.apollobuffer.ApolloBufferReader;
import com.tencent.abase.apollobuffer.ApolloBufferWriter;
import com.tencent.gcloud.leap.common.LeapResult;

public class FlushDataResponseInfo extends ApolloBufferBase
{
	public LeapResult Result = new LeapResult();
	public long GameId;
	public long AsyncId;
	
	@Override
	public void WriteTo(ApolloBufferWriter writer) {
		writer.Write(Result);
		writer.Write(GameId);
        writer.Write(AsyncId);
	}

	@Override
	public void ReadFrom(ApolloBufferReader reader) {
		Result = (LeapResult) reader.Read(Result);
		GameId = reader.Read(GameId);
        AsyncId = reader.Read(AsyncId);
	}
}
