/*
 * Stand-in for Google Mobile Ads' InterstitialAd (not the real SDK). There is no ad server, so a
 * load fails and the ad never becomes loaded: isLoaded() answers false and show() shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * This fails at once; the real one loads asynchronously.
     */
    public void loadAd(AdRequest request) {
        loaded = false;
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Only a loaded ad could be shown, and none ever is. */
    public void show() {
    }
}
