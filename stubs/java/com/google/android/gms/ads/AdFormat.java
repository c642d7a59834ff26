package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, an ad service that can't be had here: the ad formats signals are
 * collected for.
 */
public enum AdFormat {
    /**
     * Only two formats here; Google Mobile Ads also has BANNER, NATIVE and others.
     */
    INTERSTITIAL,
    REWARDED
}
