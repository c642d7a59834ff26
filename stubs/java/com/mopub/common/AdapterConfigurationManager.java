package com.mopub.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for MoPub, an ad service that can't be had here: the configurations of the mediated networks' adapters, by class name.
 */
public class AdapterConfigurationManager {
    public final Map<String, AdapterConfiguration> a = new HashMap<>();
}
