// Stand-in for the Fyber SDK, the ad mediation host that no registry here serves.
package com.fyber.ads.interstitials.mediation;

import android.app.Activity;
import android.content.Context;

import com.fyber.mediation.MediationAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class InterstitialMediationAdapter<V extends MediationAdapter> {

    private Map<String, String> mContextData = new HashMap<>();
    private final List<String> mEvents = new ArrayList<>();

    public InterstitialMediationAdapter(V adapter) {
    }

    protected abstract void show(Activity activity);

    protected abstract void checkForAds(Context context);

    /**
     * The host's request for an ad, with its context data.
     */
    public void requestAd(Context context, Map<String, String> contextData) {
        mContextData = contextData;
        checkForAds(context);
    }

    /**
     * The host's call to show the ad.
     */
    public void showAd(Activity activity) {
        show(activity);
    }

    protected Map<String, String> getContextData() {
        return mContextData;
    }

    /**
     * @return What the adapter reported, in order.
     */
    public List<String> getEvents() {
        return mEvents;
    }

    protected void setAdAvailable() {
        mEvents.add("setAdAvailable");
    }

    protected void setAdNotAvailable() {
        mEvents.add("setAdNotAvailable");
    }

    protected void setAdError(String message) {
        mEvents.add("setAdError: " + message);
    }

    protected void interstitialShown() {
        mEvents.add("interstitialShown");
    }

    protected void interstitialClicked() {
        mEvents.add("interstitialClicked");
    }

    protected void interstitialClosed() {
        mEvents.add("interstitialClosed");
    }

    protected void interstitialError(String message) {
        mEvents.add("interstitialError: " + message);
    }
}
