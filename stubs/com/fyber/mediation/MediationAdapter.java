// Stand-in for the Fyber SDK, the ad mediation host that no registry here serves.
package com.fyber.mediation;

import android.app.Activity;

import com.fyber.ads.banners.mediation.BannerMediationAdapter;
import com.fyber.ads.interstitials.mediation.InterstitialMediationAdapter;
import com.fyber.ads.videos.mediation.RewardedVideoMediationAdapter;

import java.util.Map;
import java.util.Set;

public abstract class MediationAdapter {

    public abstract String getName();

    public abstract String getVersion();

    protected abstract Set<?> getListeners();

    public abstract boolean startAdapter(Activity activity, Map<String, Object> configs);

    public abstract RewardedVideoMediationAdapter<? extends MediationAdapter> getVideoMediationAdapter();

    public abstract InterstitialMediationAdapter<? extends MediationAdapter> getInterstitialMediationAdapter();

    public abstract BannerMediationAdapter<? extends MediationAdapter> getBannerMediationAdapter();

    /**
     * @return The value under the given key when it is of the given type, else null.
     */
    protected <T> T getConfiguration(Map<String, Object> configs, String key, Class<T> type) {
        Object value = configs.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
