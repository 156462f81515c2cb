/*
 * Stand-in for the serialization base of the abase library, which is not served anywhere. A small working
 * replacement: the byte layout is this stand-in's own (see ApolloBufferWriter).
 */
package com.tencent.abase.apollobuffer;

public abstract class ApolloBufferBase {
	public abstract void WriteTo(ApolloBufferWriter writer);

	public abstract void ReadFrom(ApolloBufferReader reader);

	/** The encoded fields, or null when writing fails (e.g. a null enum field). */
	public byte[] Encode() {
		try {
			ApolloBufferWriter writer = new ApolloBufferWriter();
			WriteTo(writer);
			return writer.GetBufferData();
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** False when the bytes don't hold the fields (e.g. too short); bytes after the fields are ignored. */
	public boolean Decode(byte[] data) {
		try {
			ReadFrom(new ApolloBufferReader(data));
			return true;
		} catch (RuntimeException e) {
			return false;
		}
	}
}
