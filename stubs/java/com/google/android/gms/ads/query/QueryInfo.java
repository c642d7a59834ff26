package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for Google Mobile Ads, an ad service that can't be had here: the query info of a signal.
 */
public class QueryInfo {

    /** The format this query info was generated for. */
    public final AdFormat format;

    QueryInfo(AdFormat format) {
        this.format = format;
    }

    /** Answers the callback on the main looper with a query info for the format. */
    public static void generate(Context context, AdFormat format, AdRequest request,
                                QueryInfoGenerationCallback callback) {
        // Never answers onFailure, unlike Google Mobile Ads, which can fail to generate.
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new QueryInfo(format)));
    }
}
