package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, an ad service that can't be had here: events of a shown ad.
 */
public abstract class FullScreenContentCallback { }
