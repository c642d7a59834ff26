package com.mopub.common;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.view.WindowInsets;

import com.mopub.common.privacy.ConsentData;
import com.mopub.common.privacy.PersonalInfoManager;

/**
 * Stand-in for MoPub, an ad service that can't be had here: builds an ad request URL from the parameters added: g(host, path) starts it, b and a add
 * parameters, f() gives it.
 */
public abstract class AdUrlGenerator {
    /** The context. */
    public Context e;
    /** The ad unit id. */
    public String f;
    /** More query parameters. */
    public String g;
    /** The user data keywords. */
    public String h_3;
    /** The app's size in dips. */
    public Point i;
    /** The window's insets. */
    public WindowInsets j;
    /** The hash key of the settings. */
    public String k;
    public PersonalInfoManager l;
    public ConsentData m;

    final StringBuilder url = new StringBuilder();
    boolean firstParam;

    public AdUrlGenerator(Context context) {
        e = context;
    }

    public abstract String generateUrlString(String serverHostname);

    /** Starts the URL at the host and path. */
    public void g(String serverHostname, String handlerType) {
        url.setLength(0);
        url.append("https://").append(serverHostname).append(handlerType);
        firstParam = true;
    }

    /** Adds a parameter, unless its value is empty. */
    public void b(String key, String value) {
        if (TextUtils.isEmpty(value)) return;
        url.append(firstParam ? '?' : '&').append(key).append('=').append(Uri.encode(value));
        firstParam = false;
    }

    /** Adds a flag as 1 or 0, unless it is unknown. */
    public void a(String key, Boolean value) {
        if (value != null) b(key, value ? "1" : "0");
    }

    /** Adds the device: its OS version, and its manufacturer, model and product as its name. */
    public void h(String osVersion, String manufacturer, String model, String product, String hardware) {
        b("dn", manufacturer + "," + model + "," + product);
        b("dv", osVersion);
        b("hw", hardware);
    }

    /** Adds the advertising id: this stand-in has none. */
    public void d() { }

    /** Adds the app's external storage access: this stand-in reads none. */
    public void e() { }

    /** Adds the mediated networks' settings: this stand-in has none beyond their tokens. */
    public void c() { }

    /** The URL built so far. */
    public String f() {
        return url.toString();
    }
}
