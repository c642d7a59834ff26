package com.mopub.common;

import android.content.Context;

/**
 * Stand-in for MoPub, an ad service that can't be had here: the configuration of a mediated network's adapter: its network name and its bidding token.
 */
public class AdapterConfiguration {
    final String networkName;
    final String biddingToken;

    public AdapterConfiguration(String networkName, String biddingToken) {
        this.networkName = networkName;
        this.biddingToken = biddingToken;
    }

    public String getBiddingToken(Context context) {
        return biddingToken;
    }

    public String getMoPubNetworkName() {
        return networkName;
    }
}
