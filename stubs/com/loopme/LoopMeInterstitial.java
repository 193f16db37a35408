// Stand-in for the LoopMe SDK, an ad service that no registry here serves: it serves no real ads.
package com.loopme;

import android.content.Context;

import com.loopme.common.LoopMeError;

public class LoopMeInterstitial {

    private Listener mListener;
    private boolean mReady;

    /**
     * @return A new interstitial for the given app key.
     */
    public static LoopMeInterstitial getInstance(String appKey, Context context) {
        return new LoopMeInterstitial();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Succeeds at once without fetching, ignoring the integration type; the LoopMe SDK fetches an
     * ad.
     */
    public void load(IntegrationType integrationType) {
        mReady = true;
        mListener.onLoopMeInterstitialLoadSuccess(this);
    }

    public boolean isReady() {
        return mReady;
    }

    /**
     * Plays the ready ad through and closes it; does nothing when no ad is ready.
     */
    public void show() {
        if (mReady) {
            mReady = false;
            mListener.onLoopMeInterstitialShow(this);
            mListener.onLoopMeInterstitialVideoDidReachEnd(this);
            mListener.onLoopMeInterstitialHide(this);
        }
    }

    public interface Listener {

        void onLoopMeInterstitialLoadSuccess(LoopMeInterstitial interstitial);

        void onLoopMeInterstitialLoadFail(LoopMeInterstitial interstitial, LoopMeError error);

        void onLoopMeInterstitialShow(LoopMeInterstitial interstitial);

        void onLoopMeInterstitialHide(LoopMeInterstitial interstitial);

        void onLoopMeInterstitialClicked(LoopMeInterstitial interstitial);

        void onLoopMeInterstitialLeaveApp(LoopMeInterstitial interstitial);

        void onLoopMeInterstitialExpired(LoopMeInterstitial interstitial);

        void onLoopMeInterstitialVideoDidReachEnd(LoopMeInterstitial interstitial);
    }
}
