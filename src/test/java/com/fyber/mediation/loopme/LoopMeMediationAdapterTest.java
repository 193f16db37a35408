/*
 * Drives LoopMeMediationAdapter through the stub Fyber and LoopMe classes under Robolectric and
 * checks the ordered event names that the stub hosts record. Each test starts the adapter with app
 * keys through start, then requests an ad, runs the main looper's queued tasks, and compares
 * getEvents with the expected sequence. Because the stub LoopMeInterstitial loads and plays
 * synchronously, each sequence is fully settled before the assertion.
 */
package com.fyber.mediation.loopme;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fyber.ads.interstitials.mediation.InterstitialMediationAdapter;
import com.fyber.ads.videos.mediation.RewardedVideoMediationAdapter;
import com.fyber.mediation.loopme.interstitial.LoopMeInterstitialMediationAdapter;
import com.fyber.mediation.loopme.rv.LoopMeRewardedVideoMediationAdapter;
import com.loopme.common.LoopMeError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoopMeMediationAdapterTest {

    private static final Map<String, String> NO_CONTEXT_DATA = Collections.emptyMap();
    /**
     * JUnit builds a new test instance per test method, so every test gets its own activity and
     * adapter. The activity is only built and never driven through its lifecycle.
     */
    private final Activity mActivity = Robolectric.buildActivity(Activity.class).get();
    private final LoopMeMediationAdapter mAdapter = new LoopMeMediationAdapter();

    /**
     * Every test expects startAdapter to return true, including with both keys null. start may be
     * called twice on the same adapter, as the first test does.
     */
    private void start(String interstitialAppKey, String rewardedVideoAppKey) {
        Map<String, Object> configs = new HashMap<>();
        configs.put(LoopMeMediationAdapter.LOOPME_INT_KEY, interstitialAppKey);
        configs.put(LoopMeMediationAdapter.LOOPME_RV_KEY, rewardedVideoAppKey);
        assertTrue(mAdapter.startAdapter(mActivity, configs));
    }

    private InterstitialMediationAdapter<?> requestInterstitial(Map<String, String> contextData) {
        InterstitialMediationAdapter<?> interstitial = mAdapter.getInterstitialMediationAdapter();
        interstitial.requestAd(mActivity, contextData);
        // Runs any tasks posted to the main looper, so results delivered there are recorded before
        // the caller reads events.
        shadowOf(Looper.getMainLooper()).idle();
        return interstitial;
    }

    /**
     * Starts with only a rewarded video key, because the video adapter is handed out only when
     * that key is set.
     */
    private RewardedVideoMediationAdapter<?> requestVideo() {
        start(null, "rv-key");
        RewardedVideoMediationAdapter<?> video = mAdapter.getVideoMediationAdapter();
        video.videosAvailable(mActivity);
        shadowOf(Looper.getMainLooper()).idle();
        return video;
    }

    @Test
    public void startHandsOutRewardedVideoOnlyWithItsAppKey() {
        // With no rewarded video key, the interstitial adapter still exists but the video adapter
        // is null. Restarting with both keys makes it non-null.
        start("int-key", null);
        assertNotNull(mAdapter.getInterstitialMediationAdapter());
        assertNull(mAdapter.getVideoMediationAdapter());
        start("int-key", "rv-key");
        assertNotNull(mAdapter.getVideoMediationAdapter());
    }

    @Test
    public void interstitialRequestIsAvailableAfterLoad() {
        start("int-key", null);
        assertEquals(asList("setAdAvailable"), requestInterstitial(NO_CONTEXT_DATA).getEvents());
    }

    @Test
    public void interstitialShowIsShownThenClosed() {
        start("int-key", null);
        InterstitialMediationAdapter<?> interstitial = requestInterstitial(NO_CONTEXT_DATA);
        interstitial.showAd(mActivity);
        assertEquals(asList("setAdAvailable", "interstitialShown", "interstitialClosed"), interstitial.getEvents());
    }

    @Test
    public void interstitialPlacementIdComesFromContextDataElseIsAnError() {
        start(null, null);
        InterstitialMediationAdapter<?> interstitial = requestInterstitial(NO_CONTEXT_DATA);
        // An empty context data map with no interstitial key yields the no_placement_id error.
        // Passing tpn_placement_id on the same adapter then loads, so events accumulate to two
        // entries.
        assertEquals(asList("setAdError: no_placement_id"), interstitial.getEvents());
        requestInterstitial(Collections.singletonMap("tpn_placement_id", "placement"));
        assertEquals(asList("setAdError: no_placement_id", "setAdAvailable"), interstitial.getEvents());
    }

    @Test
    public void interstitialSecondRequestWhileReadyIsAvailableAgain() {
        start("int-key", null);
        InterstitialMediationAdapter<?> interstitial = requestInterstitial(NO_CONTEXT_DATA);
        // No looper idle follows this request, yet a second setAdAvailable is expected at once.
        interstitial.requestAd(mActivity, NO_CONTEXT_DATA);
        assertEquals(asList("setAdAvailable", "setAdAvailable"), interstitial.getEvents());
    }

    @Test
    public void interstitialShowBeforeRequestIsAnError() {
        start("int-key", null);
        InterstitialMediationAdapter<?> interstitial = mAdapter.getInterstitialMediationAdapter();
        interstitial.showAd(mActivity);
        // showAd before any requestAd must report this exact message, including its trailing
        // space.
        assertEquals(asList("interstitialError: Interstitial is not initialized "), interstitial.getEvents());
    }

    @Test
    public void interstitialLoadFailuresAndClickAreReported() {
        start("int-key", null);
        LoopMeInterstitialMediationAdapter interstitial =
                (LoopMeInterstitialMediationAdapter) mAdapter.getInterstitialMediationAdapter();
        // Invokes the LoopMe callbacks directly with a null interstitial. The "No ads found"
        // message maps to setAdNotAvailable, while any other message, such as "Timeout", becomes
        // setAdError with that text.
        interstitial.onLoopMeInterstitialLoadFail(null, new LoopMeError("No ads found"));
        interstitial.onLoopMeInterstitialLoadFail(null, new LoopMeError("Timeout"));
        interstitial.onLoopMeInterstitialClicked(null);
        assertEquals(asList("setAdNotAvailable", "setAdError: Timeout", "interstitialClicked"), interstitial.getEvents());
    }

    @Test
    public void rewardedVideoRequestValidatesSuccess() {
        assertEquals(asList("sendValidationEvent: Success"), requestVideo().getEvents());
    }

    @Test
    public void rewardedVideoPlayIsStartedPlayedAndClosed() {
        RewardedVideoMediationAdapter<?> video = requestVideo();
        video.startVideo(mActivity);
        // The stub show plays through in one call, firing show, end reached and hide. These map to
        // started, played and close engagement, after the earlier validation.
        assertEquals(asList("sendValidationEvent: Success", "notifyVideoStarted", "setVideoPlayed",
                "notifyCloseEngagement"), video.getEvents());
    }

    @Test
    public void rewardedVideoEarlyStartAndLoadFailureAreReported() {
        start(null, "rv-key");
        LoopMeRewardedVideoMediationAdapter video = (LoopMeRewardedVideoMediationAdapter) mAdapter.getVideoMediationAdapter();
        // Starting before videosAvailable reports notifyVideoError. A load failure with "No ads
        // found" then validates as NoVideoAvailable.
        video.startVideo(mActivity);
        video.onLoopMeInterstitialLoadFail(null, new LoopMeError("No ads found"));
        assertEquals(asList("notifyVideoError", "sendValidationEvent: NoVideoAvailable"), video.getEvents());
    }
}
