package com.mopub.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * Stand-in for MoPub, an ad service that can't be had here: what the ad request tells of the device and the app, read through the Context.
 */
public class ClientMetadata {
    static ClientMetadata instance;
    final Context context;

    ClientMetadata(Context context) {
        this.context = context;
    }

    public static ClientMetadata getInstance(Context context) {
        // This rebuilds the instance whenever the application context changes. MoPub's own
        // getInstance creates its singleton once and keeps it.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ClientMetadata(context.getApplicationContext());
        }
        return instance;
    }

    TelephonyManager telephony() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getSdkVersion() {
        // Gives fixed text, where MoPub's SDK reports its own version number.
        return "stand-in";
    }

    public String getDeviceOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getDeviceProduct() {
        return Build.PRODUCT;
    }

    public String getDeviceHardware() {
        return Build.HARDWARE;
    }

    public String getAppPackageName() {
        return context.getPackageName();
    }

    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** p, l or u: portrait, landscape or undefined. */
    public String getOrientationString() {
        int orientation = context.getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_PORTRAIT ? "p"
                : orientation == Configuration.ORIENTATION_LANDSCAPE ? "l" : "u";
    }

    /** The screen's size in pixels. */
    public Point getDeviceDimensions() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public float getDensity() {
        return context.getResources().getDisplayMetrics().density;
    }

    /** The operator's MCC and MNC, e.g. 310260. */
    public String getNetworkOperatorForUrl() {
        return telephony().getNetworkOperator();
    }

    public String getIsoCountryCode() {
        return telephony().getNetworkCountryIso();
    }

    public String getNetworkOperatorName() {
        return telephony().getNetworkOperatorName();
    }

    public MoPubNetworkType getActiveNetworkType() {
        try {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (info == null) return MoPubNetworkType.UNKNOWN;
            switch (info.getType()) {
                case ConnectivityManager.TYPE_ETHERNET: return MoPubNetworkType.ETHERNET;
                case ConnectivityManager.TYPE_WIFI: return MoPubNetworkType.WIFI;
                case ConnectivityManager.TYPE_MOBILE: return MoPubNetworkType.MOBILE;
                default: return MoPubNetworkType.UNKNOWN;
            }
        } catch (SecurityException e) {
            return MoPubNetworkType.UNKNOWN;
        }
    }

    /** Sent as its number. */
    public enum MoPubNetworkType {
        UNKNOWN, ETHERNET, WIFI, MOBILE;

        @Override
        public String toString() {
            return String.valueOf(ordinal());
        }
    }
}
