package com.google.android.gms.ads.query;

/**
 * Stand-in for Google Mobile Ads, an ad service that can't be had here: what QueryInfo.generate answers.
 */
public abstract class QueryInfoGenerationCallback {

    public void onSuccess(QueryInfo queryInfo) { }

    public void onFailure(String error) { }
}
