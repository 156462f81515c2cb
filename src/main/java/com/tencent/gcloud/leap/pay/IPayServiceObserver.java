package com.tencent.gcloud.leap.pay;

public interface IPayServiceObserver {
	/**
	 * Called on the observer set last. Returns true once the game has delivered the goods; PayService
	 * confirms delivery only then, and only for a Success.
	 */
	boolean OnPayProc(PayResponseInfo payResponseInfo);
}
