package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for Google Mobile Ads, an ad service that can't be had here: a rewarded ad.
 */
public class RewardedAd {

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        // Answers before load returns; Google Mobile Ads answers later, once the request
        // completes.
        AdLoadCallback.answerNoFill("RewardedAd", adUnitId, request, callback);
    }
}
