/*
 * Tests the pay service together with ShadowPayService. Its static paid flag decides whether an
 * order succeeds, and its delivered list records each delivery that was confirmed. Answers arrive
 * on LeapClient.Instance.Update and go only to the observer set last. Delivery is confirmed only
 * for a paid order whose observer returns true. tearDown resets that static state, uninitializes
 * the service and quits the client, since all of them outlive the test.
 */
package com.tencent.gcloud.leap.pay;

import com.tencent.gcloud.leap.LeapClient;
import com.tencent.gcloud.leap.common.LeapErrorCode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PayServiceTest {
	private final IPayService pay = LeapClient.Instance.GetPayService();

	/** Answers whether the game delivered the goods. */
	private static class Game implements IPayServiceObserver {
		final List<PayResponseInfo> answers = new ArrayList<PayResponseInfo>();
		final boolean delivers;

		Game(boolean delivers) {
			this.delivers = delivers;
		}

		public boolean OnPayProc(PayResponseInfo payResponseInfo) {
			answers.add(payResponseInfo);
			return delivers;
		}
	}

	/**
	 * Ten units at price 6 on the Wechat channel. A paid order reports RealSaveNum equal to
	 * GoodsNum, which is 10.
	 */
	private static PayOrderInfo order() {
		PayOrderInfo order = new PayOrderInfo();
		order.OfferId = "offer";
		order.GoodsId = "gem";
		order.UnitPrice = 6;
		order.GoodsNum = 10;
		order.Channel = PayChannel.Wechat;
		return order;
	}

	private void initialize(IPayServiceObserver observer) {
		RegisterInfo registerInfo = new RegisterInfo();
		registerInfo.Environment = "test";
		pay.SetObserver(observer);
		assertTrue(pay.Initialize(registerInfo));
	}

	@After
	public void tearDown() {
		ShadowPayService.paid = false;
		ShadowPayService.delivered.clear();
		pay.Uninitialize();
		LeapClient.Instance.Quit();
	}

	/**
	 * Initialize(null) is refused. An unpaid order still reaches the observer, with PayError and
	 * nothing saved, and is not delivered even though the game accepts. After Uninitialize a new
	 * order is answered Uninitialized instead of being dropped.
	 */
	@Test
	public void unpaidOrderReachesTheObserverAndIsNotDelivered() {
		assertFalse(pay.Initialize(null));
		Game game = new Game(true);
		initialize(game);
		pay.Pay(order());
		LeapClient.Instance.Update();

		PayResponseInfo answer = game.answers.get(0);
		assertEquals(LeapErrorCode.PayError, answer.Result.ErrorCode);
		assertEquals(PayChannel.Wechat, answer.Channel);
		assertEquals(0, answer.RealSaveNum);
		assertTrue(ShadowPayService.delivered.isEmpty());

		pay.Uninitialize();
		pay.Pay(order());
		LeapClient.Instance.Update();
		assertEquals(LeapErrorCode.Uninitialized, game.answers.get(1).Result.ErrorCode);
	}

	/**
	 * The refused success is not delivered. Setting a new observer replaces the old one, so only
	 * the accepting game hears the second order, and exactly one delivery is recorded.
	 */
	@Test
	public void paidOrderIsDeliveredOnlyWhenTheLastObserverAccepts() {
		ShadowPayService.paid = true;
		Game refusing = new Game(false);
		initialize(refusing);
		pay.Pay(order());
		LeapClient.Instance.Update();
		assertEquals(LeapErrorCode.Success, refusing.answers.get(0).Result.ErrorCode);
		assertEquals(10, refusing.answers.get(0).RealSaveNum);
		assertTrue(ShadowPayService.delivered.isEmpty());

		Game accepting = new Game(true);
		pay.SetObserver(accepting);
		pay.Pay(order());
		LeapClient.Instance.Update();
		assertEquals(1, refusing.answers.size());
		assertEquals(1, accepting.answers.size());
		assertEquals(1, ShadowPayService.delivered.size());
		assertEquals("gem", ShadowPayService.delivered.get(0).GoodsId);
	}
}
