package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for Google Mobile Ads, an ad service that can't be had here: an interstitial ad.
 */
public class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Answers before load returns; Google Mobile Ads answers later, once the request
        // completes.
        AdLoadCallback.answerNoFill("InterstitialAd", adUnitId, request, callback);
    }
}
