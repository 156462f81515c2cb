/*
 * Round-trip tests of the buffer types. Each info and result class is filled with distinct values,
 * encoded, decoded into a fresh instance, and compared field by field through reflection. Because
 * no two fields share a value, fields read in swapped order fail the comparison instead of passing
 * by chance. The second test checks that a too-short buffer fails to decode, and that an enum
 * number with no constant decodes to null while later fields are still read.
 */
package com.tencent.gcloud.leap.common;

import com.tencent.abase.apollobuffer.ApolloBufferBase;
import com.tencent.abase.apollobuffer.ApolloBufferWriter;
import com.tencent.gcloud.leap.LeapInitInfo;
import com.tencent.gcloud.leap.pay.PayOrderInfo;
import com.tencent.gcloud.leap.pay.PayResponseInfo;
import com.tencent.gcloud.leap.pay.RegisterInfo;
import com.tencent.gcloud.leap.profile.FlushDataResponseInfo;
import com.tencent.gcloud.leap.profile.LoadDataResponseInfo;
import com.tencent.gcloud.leap.sns.ShareResponseInfo;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SerializationTest {
	/**
	 * Counter shared by every fill call. JUnit makes a new instance for each test, so values are
	 * distinct within one test.
	 */
	private int next;

	/** Gives every public field a value of its own, so that fields read in the wrong order show. */
	private void fill(Object info) throws IllegalAccessException {
		for (Field field : info.getClass().getFields()) {
			Class<?> type = field.getType();
			Object value;
			// Booleans follow the parity of the counter, so consecutive boolean fields alternate
			// between true and false.
			if (type == boolean.class) {
				value = ++next % 2 == 0;
			} else if (type == int.class) {
				value = ++next;
			} else if (type == long.class) {
				// Adding 2^40 sets bits above the low 32, so a long written or read as an int
				// would lose them and fail. For example, counter 5 gives 1099511627781.
				value = (1L << 40) + ++next;
			} else if (type == String.class) {
				value = "text" + ++next;
			} else if (type.isEnum()) {
				Object[] constants = type.getEnumConstants();
				// Picks a constant by the counter modulo the number of constants. With 3 constants
				// and counter 7 this is index 1.
				value = constants[++next % constants.length];
			} else if (type == Map.class) {
				value = Collections.singletonMap("key" + ++next, "value" + next);
			} else {
				fill(field.get(info));
				continue;
			}
			field.set(info, value);
		}
	}

	private static void assertFieldsEqual(Object expected, Object actual) throws IllegalAccessException {
		for (Field field : expected.getClass().getFields()) {
			Object value = field.get(expected);
			// Nested buffers are compared field by field, recursively, rather than with equals.
			if (value instanceof ApolloBufferBase) {
				assertFieldsEqual(value, field.get(actual));
			} else {
				assertEquals(expected.getClass().getSimpleName() + "." + field.getName(), value, field.get(actual));
			}
		}
	}

	@Test
	public void everyInfoAndResultTypeDecodesBackToEqualFields() throws Exception {
		Class<?>[] types = { LeapInitInfo.class, LeapResult.class, LeapAccountInfo.class, WakeupRet.class,
				RegisterInfo.class, PayOrderInfo.class, PayResponseInfo.class, FlushDataResponseInfo.class,
				LoadDataResponseInfo.class, ShareResponseInfo.class };
		for (Class<?> type : types) {
			ApolloBufferBase written = (ApolloBufferBase) type.newInstance();
			fill(written);
			ApolloBufferBase read = (ApolloBufferBase) type.newInstance();
			// Decode must report success and the fields must match. The message names the type
			// that failed.
			assertTrue(type.getSimpleName(), read.Decode(written.Encode()));
			assertFieldsEqual(written, read);
		}
	}

	@Test
	public void shortBuffersFailAndUnknownNumbersDecodeToNull() {
		// Two bytes can't hold LeapResult's fields, so the reader runs past the end and Decode
		// returns false.
		assertFalse(new LeapResult().Decode(new byte[2]));

		// LeapAccountInfo's bytes are written by hand: channel number 3, the open id, then two
		// null strings. It decodes, but 3 maps to no ChannelType, so Channel is null.
		ApolloBufferWriter writer = new ApolloBufferWriter();
		writer.Write(3);
		writer.Write("openid");
		writer.Write((String) null);
		writer.Write((String) null);
		LeapAccountInfo account = new LeapAccountInfo();
		assertTrue(account.Decode(writer.GetBufferData()));
		assertNull(account.Channel);
		assertEquals("openid", account.OpenId);
	}
}
