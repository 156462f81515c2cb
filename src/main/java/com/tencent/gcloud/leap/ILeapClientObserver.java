package com.tencent.gcloud.leap;

import com.tencent.gcloud.leap.common.LeapResult;
import com.tencent.gcloud.leap.common.SigningState;
import com.tencent.gcloud.leap.common.WakeupRet;

/**
 * LeapClientImpl calls every registered observer once a callback decodes successfully.
 */
public interface ILeapClientObserver {
	void OnSignInProc(LeapResult result);
	void OnSignOutProc(LeapResult result);
	/**
	 * state is null for a number SigningState does not map.
	 */
	void OnStateChangeProc(SigningState state, LeapResult result);
	void OnWakeupProc(WakeupRet wakeupRet);
}
