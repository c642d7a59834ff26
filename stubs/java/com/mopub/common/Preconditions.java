package com.mopub.common;

import android.os.Looper;

/**
 * Stand-in for MoPub, an ad service that can't be had here: checks of the SDK's arguments and threads.
 */
public class Preconditions {

    public static void checkNotNull(Object object) {
        if (object == null) throw new NullPointerException("Object can not be null.");
    }

    public static void checkUiThread(String errorMessage) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(errorMessage);
    }
}
