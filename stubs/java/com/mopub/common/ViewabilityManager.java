package com.mopub.common;

/**
 * Stand-in for MoPub, an ad service that can't be had here: the viewability measurement, which this stand-in does not have.
 */
public class ViewabilityManager {

    public static boolean isViewabilityEnabled() {
        return false;
    }
}
