package ads.core.signals;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

/**
 * Collects the signals of the given ad unit ids and reports them to the host's handler.
 */
public interface SignalsProvider {

    /**
     * The handler gets one report after every query has ended. With no ids it gets an empty report
     * at once.
     */
    void collectSignals(Context context, String[] interstitialAdUnitIds, String[] rewardedAdUnitIds,
                        SignalsHandler signalsHandler);
}
