package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Stand-in for Google Mobile Ads, an ad service that can't be had here: what an interstitial load answers.
 */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> { }
