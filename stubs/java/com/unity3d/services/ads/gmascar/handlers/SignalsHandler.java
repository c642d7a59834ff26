package com.unity3d.services.ads.gmascar.handlers;

/**
 * Stand-in for Unity Ads, the host that loads this adapter: it receives the collected signals.
 */
public interface SignalsHandler {

    void onSignalsCollected(String signals);
}
