package com.mopub.common;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Stand-in for MoPub, an ad service that can't be had here: the device's last known location.
 */
public class LocationService {

    /** The network provider's last fix, or null without one or without the permission. */
    public static Location getLastKnownLocation(Context context) {
        try {
            // Reads the network provider only; MoPub also reads GPS and keeps the newer fix.
            return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
