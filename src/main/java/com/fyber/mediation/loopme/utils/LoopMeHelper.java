package com.fyber.mediation.loopme.utils;

import android.content.Context;

import com.fyber.utils.FyberLogger;
import com.loopme.LoopMeInterstitial;

/**
 * Helper for the LoopMe SDK
 *
 */
public class LoopMeHelper {

    private static final String TAG = LoopMeHelper.class.getSimpleName();

    /**
     * @return A LoopMe interstitial of the caller's own for the given app key, so that
     * the interstitial and rewarded video adapters never share one nor its callbacks.
     */
    public static LoopMeInterstitial uniqueInterstitialInstance(Context context, String appKey) {
        // A null app key still logs, as "null", because string concatenation turns null into that
        // text.
        FyberLogger.d(TAG, "Creating a LoopMe interstitial for app key " + appKey);
        return LoopMeInterstitial.getInstance(appKey, context);
    }
}
