package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, an ad service that can't be had here: what a load answers.
 */
public abstract class AdLoadCallback<T> {

    /**
     * Gets a String here; in Google Mobile Ads it gets a LoadAdError.
     */
    public void onAdFailedToLoad(String error) { }

    /** Logs what the load was given and answers "no fill": this stand-in serves no ads. */
    public static void answerNoFill(String tag, String adUnitId, AdRequest request, AdLoadCallback<?> callback) {
        android.util.Log.i(tag, "load ad unit " + adUnitId + ", ad string "
                + (request.adInfo == null ? null : request.adInfo.getAdString()) + ", query info for "
                + (request.adInfo == null || request.adInfo.queryInfo == null ? null : request.adInfo.queryInfo.format));
        callback.onAdFailedToLoad("No fill.");
    }
}
