/*
 * Stand-in for the abase library's buffer reader: reads what ApolloBufferWriter writes. Each Read takes the
 * current value and returns the value read; reading past the end throws, which Decode turns into false.
 */
package com.tencent.abase.apollobuffer;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ApolloBufferReader {
	private final ByteBuffer in;

	public ApolloBufferReader(byte[] data) {
		in = ByteBuffer.wrap(data);
	}

	public boolean Read(boolean value) {
		return in.get() != 0;
	}

	public int Read(int value) {
		return in.getInt();
	}

	public long Read(long value) {
		return in.getLong();
	}

	public String Read(String value) {
		int length = in.getInt();
		if (length == -1) {
			return null;
		}
		byte[] bytes = new byte[length];
		in.get(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	/** Fills the instance passed and returns it. */
	public ApolloBufferBase Read(ApolloBufferBase value) {
		value.ReadFrom(this);
		return value;
	}

	public Map<String, String> Read(Map<String, String> value) {
		int size = in.getInt();
		if (size == -1) {
			return null;
		}
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < size; i++) {
			String key = Read((String) null);
			map.put(key, Read((String) null));
		}
		return map;
	}
}
