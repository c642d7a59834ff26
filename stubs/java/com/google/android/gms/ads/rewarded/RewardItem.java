package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for Google Mobile Ads, an ad service that can't be had here: the reward a user earned.
 */
public interface RewardItem { }
