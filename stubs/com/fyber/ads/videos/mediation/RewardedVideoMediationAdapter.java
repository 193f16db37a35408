// Stand-in for the Fyber SDK, the ad mediation host that no registry here serves.
package com.fyber.ads.videos.mediation;

import android.app.Activity;
import android.content.Context;

import com.fyber.mediation.MediationAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class RewardedVideoMediationAdapter<V extends MediationAdapter> {

    private final List<String> mEvents = new ArrayList<>();

    public RewardedVideoMediationAdapter(V adapter) {
    }

    public abstract void videosAvailable(Context context);

    public abstract void startVideo(Activity activity);

    public abstract void startPrecaching();

    /**
     * @return What the adapter reported, in order.
     */
    public List<String> getEvents() {
        return mEvents;
    }

    protected void sendValidationEvent(TPNVideoValidationResult result) {
        mEvents.add("sendValidationEvent: " + result);
    }

    protected void notifyVideoStarted() {
        mEvents.add("notifyVideoStarted");
    }

    protected void setVideoPlayed() {
        mEvents.add("setVideoPlayed");
    }

    protected void notifyCloseEngagement() {
        mEvents.add("notifyCloseEngagement");
    }

    protected void notifyVideoError() {
        mEvents.add("notifyVideoError");
    }
}
