package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for MoPub, an ad service that can't be had here: the SDK's entry point.
 */
public class MoPub {

    /** The adapter configurations, there once the SDK is initialised. */
    public static AdapterConfigurationManager e;

    /** Initialises the SDK and reports completion to the listener on the main looper. */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        if (e == null) {
            e = new AdapterConfigurationManager();
        }
        new Handler(Looper.getMainLooper()).post(listener::onInitializationFinished);
    }

    /** Nobody has consented through this stand-in, so no personal information is collected. */
    public static boolean canCollectPersonalInformation() {
        return false;
    }
}
