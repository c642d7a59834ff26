package com.mopub.mobileads;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for MoPub, an ad service that can't be had here: an interstitial. Its load builds the ad request URL for its ad unit, logs it and sends nothing;
 * it is not ready unless a test's own call sets ready.
 */
public class MoPubInterstitial {
    final Activity activity;
    final String adUnitId;
    public boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /**
     * Sends nothing, unlike MoPub, which requests the ad.
     */
    public void load() {
        WebViewAdUrlGenerator generator = new WebViewAdUrlGenerator(activity);
        generator.f = adUnitId;
        Log.i("MoPubInterstitial", "ad request: " + generator.generateUrlString("ads.mopub.com"));
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows the ad once, if ready. */
    public boolean show() {
        if (!ready) return false;
        ready = false;
        Log.i("MoPubInterstitial", "showing the ad of " + adUnitId);
        return true;
    }
}
