package com.google.android.gms.ads;

import com.google.android.gms.ads.query.AdInfo;

/**
 * Stand-in for Google Mobile Ads, an ad service that can't be had here: an ad request, which carries
 * the AdInfo of a collected signal when one is set.
 */
public class AdRequest {

    public final AdInfo adInfo;

    AdRequest(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public static class Builder {

        AdInfo adInfo;

        public Builder setAdInfo(AdInfo adInfo) {
            this.adInfo = adInfo;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(adInfo);
        }
    }
}
