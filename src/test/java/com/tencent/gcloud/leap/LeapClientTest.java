/*
 * Tests the sign-in flow of LeapClient.Instance. Requests only queue answers, and Update delivers
 * them to the registered observers in order. The singleton outlives each test, so setUp registers
 * the shared Recorder and tearDown removes it and calls Quit. Quit ends the session and drops
 * anything still queued. The tests also cover a rejected Initialize, duplicate and removed
 * observers, callbacks whose bytes fail to decode, and observers that remove themselves while
 * answers are being delivered.
 */
package com.tencent.gcloud.leap;

import com.tencent.gcloud.leap.common.ChannelType;
import com.tencent.gcloud.leap.common.LeapResult;
import com.tencent.gcloud.leap.common.SigningState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LeapClientTest {
	private final Recorder recorder = new Recorder();

	@Before
	public void setUp() {
		LeapClient.Instance.AddObserver(recorder);
	}

	@After
	public void tearDown() {
		LeapClient.Instance.RemoveObserver(recorder);
		LeapClient.Instance.Quit();
	}

	/**
	 * Nothing reaches the observer before Update. One sign-in then yields the SigningIn state, the
	 * Success result and the SignedIn state, in that order. Signing out gives the result first and
	 * then the SignedOut state.
	 */
	@Test
	public void signInAndSignOutReachObserversOnUpdate() {
		LeapInitInfo initInfo = new LeapInitInfo();
		initInfo.AutoReSignIn = false;
		assertTrue(LeapClient.Instance.Initialize(initInfo));
		LeapClient.Instance.SignIn(ChannelType.Guest);
		assertEquals(Collections.emptyList(), recorder.events);

		LeapClient.Instance.Update();
		assertEquals(Arrays.asList("State SigningIn", "SignIn Success", "State SignedIn"), recorder.events);

		recorder.events.clear();
		LeapClient.Instance.SignOut();
		LeapClient.Instance.Update();
		assertEquals(Arrays.asList("SignOut Success", "State SignedOut"), recorder.events);
	}

	/**
	 * Initialize(null) is refused, so the guest sign-in is answered Uninitialized. SignIn(null)
	 * brings no answer at all.
	 */
	@Test
	public void rejectedCallsBringNoSignIn() {
		assertFalse(LeapClient.Instance.Initialize(null));
		LeapClient.Instance.SignIn(ChannelType.Guest);
		LeapClient.Instance.SignIn(null);
		LeapClient.Instance.Update();
		assertEquals(Arrays.asList("SignIn Uninitialized"), recorder.events);
	}

	/**
	 * Adding the same observer twice still delivers each answer to it once. A sign-out with no
	 * session is answered NeedSignIn and causes no state change.
	 */
	@Test
	public void observerAddedTwiceHearsOnceAndRemovedOneHearsNothing() {
		Recorder removed = new Recorder();
		LeapClient.Instance.AddObserver(recorder);
		LeapClient.Instance.AddObserver(removed);
		LeapClient.Instance.RemoveObserver(removed);
		LeapClient.Instance.SignOut();
		LeapClient.Instance.Update();
		assertEquals(Arrays.asList("SignOut NeedSignIn"), recorder.events);
		assertEquals(Collections.emptyList(), removed.events);
	}

	/**
	 * The cast gives the test the byte-taking callbacks directly. Null or two-byte buffers don't
	 * decode, so nothing is delivered. State number 9 with a valid result still reaches observers,
	 * with a null state.
	 */
	@Test
	public void callbacksThatDoNotDecodeReachNoObserver() {
		LeapClientImpl client = (LeapClientImpl) LeapClient.Instance;
		client.OnSignInProc(null);
		client.OnSignInProc(new byte[2]);
		client.OnSignOutProc(new byte[2]);
		client.OnStateChangeProc(SigningState.SignedIn.Value(), null);
		assertEquals(Collections.emptyList(), recorder.events);

		client.OnStateChangeProc(9, new LeapResult().Encode());
		assertEquals(Arrays.asList("State null"), recorder.events);
	}

	/**
	 * The sign-out queued before Quit is never delivered. After Quit the client is uninitialized
	 * again, so a new sign-in is answered Uninitialized.
	 */
	@Test
	public void quitDropsWhatIsQueuedAndEndsTheSession() {
		Recorder.signIn(ChannelType.Guest);
		recorder.events.clear();
		LeapClient.Instance.SignOut();
		LeapClient.Instance.Quit();
		LeapClient.Instance.Update();
		assertEquals(Collections.emptyList(), recorder.events);

		LeapClient.Instance.SignIn(ChannelType.Guest);
		LeapClient.Instance.Update();
		assertEquals(Arrays.asList("SignIn Uninitialized"), recorder.events);
	}

	/**
	 * Two observers that remove themselves during delivery must not make the loop skip the shared
	 * Recorder or fail.
	 */
	@Test
	public void observersThatRemoveThemselvesOnSignInLeaveTheOthersTheirAnswers() {
		for (int i = 0; i < 2; i++) {
			LeapClient.Instance.AddObserver(new Recorder() {
				@Override
				public void OnSignInProc(LeapResult result) {
					LeapClient.Instance.RemoveObserver(this);
				}
			});
		}
		Recorder.signIn(ChannelType.Guest);
		assertEquals(Arrays.asList("State SigningIn", "SignIn Success", "State SignedIn"), recorder.events);
	}
}
