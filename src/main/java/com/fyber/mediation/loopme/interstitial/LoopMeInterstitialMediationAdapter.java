/*
 * Connects the host's interstitial flow to a LoopMeInterstitial. checkForAds is the entry point.
 * On the first call it creates the instance on the main thread and loads it. On later calls it
 * either reports a ready ad or requests a new one. The listener callbacks turn LoopMe events into
 * host notifications, and show needs the instance that checkForAds created.
 */
package com.fyber.mediation.loopme.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fyber.ads.interstitials.mediation.InterstitialMediationAdapter;
import com.fyber.mediation.loopme.LoopMeMediationAdapter;
import com.fyber.mediation.loopme.utils.LoopMeHelper;
import com.fyber.utils.FyberLogger;
import com.fyber.utils.StringUtils;
import com.loopme.IntegrationType;
import com.loopme.LoopMeInterstitial;
import com.loopme.common.LoopMeError;

public class LoopMeInterstitialMediationAdapter extends InterstitialMediationAdapter<LoopMeMediationAdapter> implements LoopMeInterstitial.Listener {

    private static final String TAG = LoopMeInterstitialMediationAdapter.class.getSimpleName();
    /**
     * Created lazily by initAndStartAdapter. It stays null if no placement id is found or the
     * helper returns null, and the next checkForAds then retries the setup.
     */
    private LoopMeInterstitial mInterstitial;
    private final String mAppKey;
    /**
     * Bound to the main looper, so LoopMe creation and load calls run on the UI thread whatever
     * thread calls in.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public LoopMeInterstitialMediationAdapter(LoopMeMediationAdapter mediationAdapter, String appKey) {
        super(mediationAdapter);
        mAppKey = appKey;
    }

    @Override
    protected void show(Activity activity) {
        FyberLogger.i(TAG, "show()");
        if (mInterstitial != null) {
            mInterstitial.show();
        } else {
            // Reached when show comes before a successful setup. It reports an error rather than
            // dereferencing null.
            interstitialError("Interstitial is not initialized ");
        }
    }

    @Override
    protected void checkForAds(Context context) {

        if (mInterstitial == null) {
            initAndStartAdapter(context);
        } else {
            // A ready instance is reported right away without a new request.
            if (mInterstitial.isReady()) {
                setAdAvailable();
            } else {
                loadAd();
            }
        }

    }

    /**
     * Only called once mInterstitial is non-null, from the posted setup or from checkForAds.
     */
    private void loadAd() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mInterstitial.load(IntegrationType.FYBER);
            }
        });
    }

    private void initAndStartAdapter(final Context context) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
            // A placement id in context data takes priority: if context gives "abc", that id is
            // used even when mAppKey is set.
            String adPlacementId = getContextData().get("tpn_placement_id");
            if (StringUtils.nullOrEmpty(adPlacementId)) {
                FyberLogger.d(TAG, "No placement id found in context data, falling back to configs.");
                adPlacementId = mAppKey;
            }

            // With neither source available, an error is reported and mInterstitial remains null.
            if (StringUtils.nullOrEmpty(adPlacementId)) {
                FyberLogger.w(TAG, "no_placement_id");
                setAdError("no_placement_id");
                return;
            }

            mInterstitial = LoopMeHelper.uniqueInterstitialInstance(context, adPlacementId);

            if (mInterstitial != null) {
                // The listener is attached before loading, so the load result reaches this
                // adapter.
                mInterstitial.setListener(LoopMeInterstitialMediationAdapter.this);
                loadAd();
            } else {
                setAdError("Interstitial is not ready");
            }
            }
        });
    }


    @Override
    public void onLoopMeInterstitialLoadSuccess(LoopMeInterstitial loopMeInterstitial) {
        setAdAvailable();
    }

    @Override
    public void onLoopMeInterstitialLoadFail(LoopMeInterstitial loopMeInterstitial, LoopMeError loopMeError) {
        // Only a case-insensitive match on "No ads found" counts as no fill. Every other failure
        // is forwarded as an error carrying LoopMe's message.
        if (loopMeError.getMessage().equalsIgnoreCase("No ads found")) {
            setAdNotAvailable();
        } else {
            setAdError(loopMeError.getMessage());
        }
    }

    @Override
    public void onLoopMeInterstitialShow(LoopMeInterstitial loopMeInterstitial) {
        interstitialShown();
    }

    @Override
    public void onLoopMeInterstitialHide(LoopMeInterstitial loopMeInterstitial) {
        interstitialClosed();
    }

    @Override
    public void onLoopMeInterstitialClicked(LoopMeInterstitial loopMeInterstitial) {
        interstitialClicked();
    }

    /**
     * Leave-app, expiry and video-end events are ignored for interstitials.
     */
    @Override
    public void onLoopMeInterstitialLeaveApp(LoopMeInterstitial loopMeInterstitial) {

    }

    @Override
    public void onLoopMeInterstitialExpired(LoopMeInterstitial loopMeInterstitial) {

    }

    @Override
    public void onLoopMeInterstitialVideoDidReachEnd(LoopMeInterstitial loopMeInterstitial) {

    }
}
