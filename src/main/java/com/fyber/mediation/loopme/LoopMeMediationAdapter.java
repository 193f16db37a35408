/*
 * Registers LoopMe as a mediation network and builds its per-format sub-adapters. startAdapter
 * first checks the Android API level, then checks that the LoopMe SDK class can be loaded, and
 * only then reads the app keys from configs and creates the interstitial and rewarded-video
 * adapters. The getters simply hand out those instances, so they return null until startAdapter
 * has passed both checks. Banners are not supplied.
 */
package com.fyber.mediation.loopme;

import android.app.Activity;
import android.os.Build;

import com.fyber.ads.banners.mediation.BannerMediationAdapter;
import com.fyber.ads.interstitials.mediation.InterstitialMediationAdapter;
import com.fyber.ads.videos.mediation.RewardedVideoMediationAdapter;
import com.fyber.mediation.MediationAdapter;
import com.fyber.mediation.annotations.AdapterDefinition;
import com.fyber.mediation.loopme.interstitial.LoopMeInterstitialMediationAdapter;
import com.fyber.mediation.loopme.rv.LoopMeRewardedVideoMediationAdapter;
import com.fyber.utils.FyberLogger;
import com.fyber.utils.StringUtils;

import java.util.Map;
import java.util.Set;

/**
 * LoopMe Adapter
 *
 */
@AdapterDefinition(name = "Loopme", version = "5.2.6-r1", sdkFeatures = {"banners", "blended"}, apiVersion = 5)
public class LoopMeMediationAdapter extends MediationAdapter {

    public static final String TAG = LoopMeMediationAdapter.class.getSimpleName();

    /**
     * Ad network adapter name
     */
    public static final String ADAPTER_NAME = "Loopme";

    // Keys looked up in the configs map by startAdapter; LoopMeConfigs uses the same constants as
    // its config key names.
    public static final String LOOPME_INT_KEY = "loopme.int.appkey";
    public static final String LOOPME_RV_KEY = "loopme.rv.appkey";

    // Both stay null if startAdapter fails. The rewarded-video one also stays null when its key is
    // empty.
    private LoopMeInterstitialMediationAdapter interstitialAdapter;
    private LoopMeRewardedVideoMediationAdapter rewardedVideoAdapter;

    @Override
    public String getName() {
        return ADAPTER_NAME;
    }

    @Override
    public String getVersion() {
        return "5.2.6-r1";
    }

    @Override
    protected Set<?> getListeners() {
        return null;
    }

    @Override
    public boolean startAdapter(Activity activity, Map<String, Object> configs) {
        FyberLogger.i(TAG, "startAdapter()");
        // Only the old-API branch clears this flag; a missing SDK class returns false directly
        // instead.
        boolean success = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            FyberLogger.d(TAG, "LoopMe SDK requires Android Version 4.4 or higher.\n" +
                    "The mediation adapter will not be started");
            success = false;
        } else {
            try {
                // Probes for the SDK by name, so a build without the LoopMe library fails here
                // with a logged hint instead of when the sub-adapters touch LoopMe types.
                Class.forName("com.loopme.LoopMeInterstitial");
            } catch (final ClassNotFoundException e) {
                FyberLogger.e(TAG, String.format("Adapter for LoopMe is incomplete. Did you enable transitive dependencies like this:\n" +
                        "compile('com.fyber.mediation:loopme:%s@aar') { transitive = true }\n" +
                        "in your 'build.gradle'?", "5.2.6-r1"));
                return false;
            }

            String interstitialAppKey = getConfiguration(configs, LOOPME_INT_KEY, String.class);
            // Built even when the configured key is null or empty, because the interstitial
            // adapter can take a placement id from context data when it loads.
            interstitialAdapter = new LoopMeInterstitialMediationAdapter(this, interstitialAppKey);
            String rewardedVideoAppKey = getConfiguration(configs, LOOPME_RV_KEY, String.class);
            // With an empty or absent key no rewarded-video adapter exists, and
            // getVideoMediationAdapter returns null.
            if (StringUtils.notNullNorEmpty(rewardedVideoAppKey)) {
                rewardedVideoAdapter = new LoopMeRewardedVideoMediationAdapter(this, rewardedVideoAppKey);
            }
        }
        return success;
    }

    @Override
    public RewardedVideoMediationAdapter<? extends MediationAdapter> getVideoMediationAdapter() {
        return rewardedVideoAdapter;
    }

    @Override
    public InterstitialMediationAdapter<? extends MediationAdapter> getInterstitialMediationAdapter() {
        return interstitialAdapter;
    }

    @Override
    public BannerMediationAdapter<? extends MediationAdapter> getBannerMediationAdapter() {
        return null;
    }

}
