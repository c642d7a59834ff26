/*
 * Holds the interstitial load callback that InterstitialShow hands to InterstitialAd.load as the
 * receiver of the load result.
 */
package ads.adapter.show;

import ads.core.InterstitialCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialHandler extends AdCallbackHolder {

    public final InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() { };

    public InterstitialHandler(InterstitialCallback cb, InterstitialShow show) {
        new FullScreenContentCallback() { };
    }

}
