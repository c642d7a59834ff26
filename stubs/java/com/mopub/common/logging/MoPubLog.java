package com.mopub.common.logging;

import android.util.Log;

/**
 * Stand-in for MoPub, an ad service that can't be had here: the SDK's log, on android.util.Log.
 */
public class MoPubLog {

    public enum SdkLogEvent { ERROR }

    public static void log(SdkLogEvent event, String message) {
        Log.e("MoPub", event + ": " + message);
    }
}
