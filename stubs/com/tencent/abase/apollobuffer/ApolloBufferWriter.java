/*
 * Stand-in for the abase library's buffer writer (see ApolloBufferBase). Layout: big-endian; a boolean is one
 * byte, an int four, a long eight; a string is its UTF-8 length (-1 for null) and bytes; a map is its size
 * (-1 for null) and then each key and value as strings; a nested buffer is its fields in place.
 */
package com.tencent.abase.apollobuffer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class ApolloBufferWriter {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	public byte[] GetBufferData() {
		return out.toByteArray();
	}

	public void Write(boolean value) {
		put(value ? 1 : 0, 1);
	}

	public void Write(int value) {
		put(value, 4);
	}

	public void Write(long value) {
		put(value, 8);
	}

	public void Write(String value) {
		if (value == null) {
			put(-1, 4);
			return;
		}
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		put(bytes.length, 4);
		out.write(bytes, 0, bytes.length);
	}

	public void Write(ApolloBufferBase value) {
		value.WriteTo(this);
	}

	public void Write(Map<String, String> value) {
		if (value == null) {
			put(-1, 4);
			return;
		}
		put(value.size(), 4);
		for (Map.Entry<String, String> entry : value.entrySet()) {
			Write(entry.getKey());
			Write(entry.getValue());
		}
	}

	private void put(long value, int size) {
		for (int shift = 8 * (size - 1); shift >= 0; shift -= 8) {
			out.write((int) (value >>> shift));
		}
	}
}
