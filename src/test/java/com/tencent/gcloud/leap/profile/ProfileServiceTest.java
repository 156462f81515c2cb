/*
 * Tests cloud save through the profile service. FlushRemoteData and LoadRemoteData return async
 * ids at once, and Update later delivers results carrying those ids to every profile observer.
 * Loads need a signed-in session and an earlier save. The observer list must survive observers
 * removing themselves during delivery. tearDown removes the shared Recorder and quits the client
 * so the session and the saved data don't reach the next test.
 */
package com.tencent.gcloud.leap.profile;

import com.tencent.gcloud.leap.LeapClient;
import com.tencent.gcloud.leap.Recorder;
import com.tencent.gcloud.leap.common.ChannelType;
import com.tencent.gcloud.leap.common.LeapErrorCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ProfileServiceTest {
	private final Recorder recorder = new Recorder();
	private final IProfileService profile = LeapClient.Instance.GetProfileService();

	@Before
	public void setUp() {
		profile.AddObserver(recorder);
	}

	@After
	public void tearDown() {
		profile.RemoveObserver(recorder);
		LeapClient.Instance.Quit();
	}

	/**
	 * The length of 100 is cut to the 7 bytes of "level=3", so the load returns exactly that text
	 * with Size 7. Both answers arrive on the single Update, flush first.
	 */
	@Test
	public void savedDataLoadsBackWithLengthClampedToTheArray() {
		Recorder.signIn(ChannelType.Guest);
		long saveId = profile.FlushRemoteData("level=3".getBytes(StandardCharsets.UTF_8), 100);
		long loadId = profile.LoadRemoteData();
		LeapClient.Instance.Update();

		assertEquals(Arrays.asList("Flush Success", "Load Success"), recorder.events);
		assertEquals(saveId, recorder.flush.AsyncId);
		assertEquals(loadId, recorder.load.AsyncId);
		assertEquals("level=3", recorder.load.Data);
		assertEquals(7, recorder.load.Size);
	}

	/**
	 * A null array returns -1 instead of an id and queues no answer.
	 */
	@Test
	public void nullDataIsNotSent() {
		assertEquals(-1, profile.FlushRemoteData(null, 4));
		LeapClient.Instance.Update();
		assertEquals(Collections.emptyList(), recorder.events);
	}

	/**
	 * The first load is answered NeedSignIn. After signing in with nothing saved yet, the load is
	 * answered LoadNoData.
	 */
	@Test
	public void loadAnswersNeedSignInSignedOutAndLoadNoDataBeforeAnySave() {
		profile.LoadRemoteData();
		LeapClient.Instance.Update();
		Recorder.signIn(ChannelType.QQByQR);
		profile.LoadRemoteData();
		LeapClient.Instance.Update();
		assertEquals(Arrays.asList("Load " + LeapErrorCode.NeedSignIn, "Load " + LeapErrorCode.LoadNoData), recorder.events);
	}

	/**
	 * Two self-removing observers are added before each Update, so both the flush delivery and the
	 * load delivery run while the list shrinks.
	 */
	@Test
	public void observersThatRemoveThemselvesOnTheAnswerLeaveTheOthersTheirAnswers() {
		Recorder.signIn(ChannelType.Guest);
		profile.FlushRemoteData(new byte[1], 1);
		addTwoThatLeaveOnTheirAnswer();
		LeapClient.Instance.Update();
		profile.LoadRemoteData();
		addTwoThatLeaveOnTheirAnswer();
		LeapClient.Instance.Update();
		assertEquals(Arrays.asList("Flush Success", "Load Success"), recorder.events);
	}

	private void addTwoThatLeaveOnTheirAnswer() {
		for (int i = 0; i < 2; i++) {
			profile.AddObserver(new Recorder() {
				@Override
				public void OnFlushRemoteDataProc(FlushDataResponseInfo info) {
					profile.RemoveObserver(this);
				}

				@Override
				public void OnLoadRemoteDataProc(LoadDataResponseInfo info) {
					profile.RemoveObserver(this);
				}
			});
		}
	}
}
