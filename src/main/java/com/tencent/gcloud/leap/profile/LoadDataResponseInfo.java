/*
 * Result of a remote-data load, decoded in ProfileService.OnLoadRemoteDataProc and sent to every
 * observer; the loaded data travels as a String in Data, alongside a Size field.
 */
package com.tencent.gcloud.leap.profile;

import com.tencent.abase.apollobuffer.ApolloBufferBase;
import com.tencent.abase.apollobuffer.ApolloBufferReader;
import com.tencent.abase.apollobuffer.ApolloBufferWriter;
import com.tencent.gcloud.leap.common.LeapResult;

public class LoadDataResponseInfo extends ApolloBufferBase
{
	public LeapResult Result = new LeapResult();
	public long GameId;
	public long AsyncId;
	public String Data = new String();
	public int Size;
	
	@Override
	public void WriteTo(ApolloBufferWriter writer) {
		writer.Write(Result);
		writer.Write(GameId);
        writer.Write(AsyncId);
        writer.Write(Data);
        writer.Write(Size);
	}

	@Override
	public void ReadFrom(ApolloBufferReader reader) {
		Result = (LeapResult) reader.Read(Result);
		GameId = reader.Read(GameId);
        AsyncId = reader.Read(AsyncId);
        // Read order must match WriteTo: Result, GameId, AsyncId, Data, Size.
        Data = reader.Read(Data);
        Size = reader.Read(Size);
	}
}
