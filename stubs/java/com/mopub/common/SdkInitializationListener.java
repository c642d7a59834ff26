package com.mopub.common;

/**
 * Stand-in for MoPub, an ad service that can't be had here: told when the SDK's initialisation has finished.
 */
public interface SdkInitializationListener {

    void onInitializationFinished();
}
