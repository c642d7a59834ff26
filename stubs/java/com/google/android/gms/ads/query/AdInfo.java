package com.google.android.gms.ads.query;

/**
 * Stand-in for Google Mobile Ads, an ad service that can't be had here: a query info with the ad string
 * the host got for it.
 */
public class AdInfo {

    public final QueryInfo queryInfo;
    public final String adString;

    public AdInfo(QueryInfo queryInfo, String adString) {
        this.queryInfo = queryInfo;
        this.adString = adString;
    }

    public String getAdString() {
        return adString;
    }
}
