/*
 * Stand-in for the billing library behind PayService's native methods, which can't be had here: a Robolectric
 * shadow that answers unpaid. Only a test's own call sets paid; nothing else does.
 */
package com.tencent.gcloud.leap.pay;

import com.tencent.gcloud.leap.ShadowLeapClientImpl;
import com.tencent.gcloud.leap.common.LeapErrorCode;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Implements(PayService.class)
public class ShadowPayService {
	/** Set by a test's own call only. */
	public static boolean paid;
	/** The orders whose delivery the Java side confirmed. */
	public static final List<PayOrderInfo> delivered = new ArrayList<PayOrderInfo>();
	private static boolean initialized;
	/** The order whose answer is being handed to the Java side. */
	private static PayOrderInfo answering;

	@RealObject
	private PayService service;

	@Implementation
	protected boolean nativePayInitialize(byte[] data, int length) {
		initialized = new RegisterInfo().Decode(Arrays.copyOf(data, length));
		return initialized;
	}

	@Implementation
	protected void nativePayPay(byte[] data, int length) {
		final PayOrderInfo order = new PayOrderInfo();
		if (!order.Decode(Arrays.copyOf(data, length))) {
			return;
		}
		PayResponseInfo response = new PayResponseInfo();
		response.Channel = order.Channel;
		if (!initialized) {
			response.Result.ErrorCode = LeapErrorCode.Uninitialized;
		} else if (paid) {
			response.RealSaveNum = order.GoodsNum;
		} else {
			response.Result.ErrorCode = LeapErrorCode.PayError;
		}
		final byte[] answer = response.Encode();
		ShadowLeapClientImpl.post(() -> {
			answering = order;
			service.OnPayProc(answer);
			answering = null;
		});
	}

	@Implementation
	protected void nativePaySetDelivered() {
		delivered.add(answering);
	}

	@Implementation
	protected void nativePayUninitialize() {
		initialized = false;
	}
}
