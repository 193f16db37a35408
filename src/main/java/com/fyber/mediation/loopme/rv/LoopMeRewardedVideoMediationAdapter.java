/*
 * Serves rewarded videos through a LoopMeInterstitial created from the configured app key.
 * videosAvailable runs on the main thread: its first call creates and loads the ad, and later
 * calls validate at once if the ad is ready or reload it if not. Load results are reported through
 * sendValidationEvent. startVideo shows the ad. The callbacks then map showing to started,
 * reaching the end to played, and hiding to close.
 */
package com.fyber.mediation.loopme.rv;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fyber.ads.videos.mediation.RewardedVideoMediationAdapter;
import com.fyber.ads.videos.mediation.TPNVideoValidationResult;
import com.fyber.mediation.loopme.LoopMeMediationAdapter;
import com.fyber.mediation.loopme.utils.LoopMeHelper;
import com.fyber.utils.FyberLogger;
import com.loopme.IntegrationType;
import com.loopme.LoopMeInterstitial;
import com.loopme.common.LoopMeError;

public class LoopMeRewardedVideoMediationAdapter extends RewardedVideoMediationAdapter<LoopMeMediationAdapter> implements LoopMeInterstitial.Listener {

    private static final String TAG = LoopMeRewardedVideoMediationAdapter.class.getSimpleName();
    /**
     * Non-empty in practice, since LoopMeMediationAdapter creates this adapter only for a
     * non-empty key.
     */
    private String mAppKey;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LoopMeInterstitial mInterstitial;

    /**
     * Base constructor
     *
     * @param mediationAdapter The mediation adapter that will be used to interact with the RV adapter
     */
    public LoopMeRewardedVideoMediationAdapter(LoopMeMediationAdapter mediationAdapter, String appKey) {
        super(mediationAdapter);
        mAppKey = appKey;
    }

    @Override
    public void videosAvailable(final Context context) {
        FyberLogger.i(TAG, "videosAvailable()");
        // Posting to the main looper keeps creation, loading and the mInterstitial checks on the
        // UI thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mInterstitial == null) {
                    // If the helper returns null, loadRewardedVideo does nothing and no validation
                    // event is sent; a later videosAvailable call tries again.
                    mInterstitial = LoopMeHelper.uniqueInterstitialInstance(context, mAppKey);
                    loadRewardedVideo();
                } else {
                    if (mInterstitial.isReady()) {
                        sendValidationEvent(TPNVideoValidationResult.Success);
                    } else {
                        loadRewardedVideo();
                    }
                }
            }
        });
    }

    @Override
    public void startVideo(Activity activity) {
        FyberLogger.i(TAG, "startVideo()");
        if (mInterstitial != null) {
            mInterstitial.show();
        } else {
            // Reached when startVideo comes before videosAvailable has created the instance.
            notifyVideoError();
        }
    }

    private void loadRewardedVideo() {
        if (mInterstitial != null) {
            // The listener is set before every load, so the result callbacks come back here.
            mInterstitial.setListener(this);
            mInterstitial.load(IntegrationType.FYBER);
        }
    }

    @Override
    public void startPrecaching() {
        // Nothing is precached; loading happens only in videosAvailable.
        FyberLogger.i(TAG, "startPrecaching()");
    }

    @Override
    public void onLoopMeInterstitialLoadSuccess(LoopMeInterstitial loopMeInterstitial) {
        sendValidationEvent(TPNVideoValidationResult.Success);
    }

    @Override
    public void onLoopMeInterstitialLoadFail(LoopMeInterstitial loopMeInterstitial, LoopMeError loopMeError) {
        // Every failure is reported as NoVideoAvailable, whatever the LoopMe error.
        sendValidationEvent(TPNVideoValidationResult.NoVideoAvailable);
    }

    @Override
    public void onLoopMeInterstitialShow(LoopMeInterstitial loopMeInterstitial) {
        notifyVideoStarted();
    }

    @Override
    public void onLoopMeInterstitialHide(LoopMeInterstitial loopMeInterstitial) {
        notifyCloseEngagement();
    }

    /**
     * Clicks are not forwarded to the host.
     */
    @Override
    public void onLoopMeInterstitialClicked(LoopMeInterstitial loopMeInterstitial) {
    }

    @Override
    public void onLoopMeInterstitialLeaveApp(LoopMeInterstitial loopMeInterstitial) {

    }

    @Override
    public void onLoopMeInterstitialExpired(LoopMeInterstitial loopMeInterstitial) {

    }

    /**
     * Reaching the end is what marks the video as played. A video closed earlier only produces the
     * close engagement from onLoopMeInterstitialHide.
     */
    @Override
    public void onLoopMeInterstitialVideoDidReachEnd(LoopMeInterstitial loopMeInterstitial) {
        setVideoPlayed();
    }
}
