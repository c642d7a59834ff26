package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Stand-in for Google Mobile Ads, an ad service that can't be had here: what a rewarded load answers.
 */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> { }
