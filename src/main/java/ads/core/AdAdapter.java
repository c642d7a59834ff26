package ads.core;

import android.content.Context;

import ads.core.load.AdRequestInfo;

/**
 * Shows the ads the host asks for, by format.
 */
public interface AdAdapter {

    /**
     * requestInfo.key has to match a key the SignalsProvider collected earlier, or the show
     * reports signalNotFound.
     */
    void showInterstitial(Context context, AdRequestInfo requestInfo, InterstitialCallback cb);

    void showRewarded(Context context, AdRequestInfo requestInfo, RewardedCallback cb);
}
