package com.fyber.mediation.loopme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fyber.ads.interstitials.mediation.InterstitialMediationAdapter;
import com.fyber.ads.videos.mediation.RewardedVideoMediationAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays the Fyber SDK's part: starts the adapter with the app keys given as system properties,
 * then requests and shows an interstitial and a rewarded video, printing what the adapters report.
 * Its name keeps it out of `mvn test`; the README tells how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoopMeExample {

    /**
     * Reads both app keys and tpn_placement_id from system properties; System.getProperty gives
     * null for any that is not set, and the adapter gets that null.
     */
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        LoopMeMediationAdapter adapter = new LoopMeMediationAdapter();
        Map<String, Object> configs = new HashMap<>();
        configs.put(LoopMeMediationAdapter.LOOPME_INT_KEY, System.getProperty(LoopMeMediationAdapter.LOOPME_INT_KEY));
        configs.put(LoopMeMediationAdapter.LOOPME_RV_KEY, System.getProperty(LoopMeMediationAdapter.LOOPME_RV_KEY));
        boolean started = adapter.startAdapter(activity, configs);
        System.out.println(adapter.getName() + " " + adapter.getVersion() + " started: " + started);
        if (!started) {
            return;
        }

        InterstitialMediationAdapter<?> interstitial = adapter.getInterstitialMediationAdapter();
        interstitial.requestAd(activity, Collections.singletonMap("tpn_placement_id", System.getProperty("tpn_placement_id")));
        // Runs what was posted to the main looper, so callbacks the request queued there are
        // recorded before the ad is shown.
        shadowOf(Looper.getMainLooper()).idle();
        interstitial.showAd(activity);
        System.out.println("Interstitial: " + interstitial.getEvents());

        RewardedVideoMediationAdapter<?> video = adapter.getVideoMediationAdapter();
        // The adapter gives no video adapter unless a rewarded video app key was configured.
        if (video == null) {
            System.out.println("Rewarded video: no rewarded video app key was given");
            return;
        }
        video.videosAvailable(activity);
        shadowOf(Looper.getMainLooper()).idle();
        video.startVideo(activity);
        System.out.println("Rewarded video: " + video.getEvents());
    }
}
