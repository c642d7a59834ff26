/*
 * Loads a Google interstitial ad for one request. The request is built by the shared base load
 * from the entry's query info and the request's ad info.
 */
package ads.adapter.show;

import android.app.Activity;
import android.content.Context;

import ads.adapter.signals.SignalEntry;
import ads.core.AdErrorHandler;
import ads.core.AdErrors;
import ads.core.InterstitialCallback;
import ads.core.load.AdLoadListener;
import ads.core.load.AdRequestInfo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialShow extends AdShowBase<InterstitialAd> {

    public InterstitialShow(Context context, SignalEntry signalEntry, AdRequestInfo requestInfo, 
                            AdErrorHandler errorHandler, InterstitialCallback cb) {

        super(context, requestInfo, signalEntry, errorHandler);

        // Must be set here because doLoad casts callbackHolder to InterstitialHandler to reach its
        // load callback; any other holder type would fail there.
        callbackHolder = new InterstitialHandler(cb, this);
    }

    @Override
    public void doLoad(AdRequest ar, AdLoadListener l) {
        // Reached only from the base load after the null-entry check. The listener argument is not
        // forwarded to the ad library.
        InterstitialAd.load( context, requestInfo.adUnitId, ar, ((InterstitialHandler)callbackHolder).loadCallback);
    }

    @Override
    public void show(Activity activity) {
        // Every call reports a show failure for this request through the error handler.
        errorHandler.handleError(AdErrors.showFailed(requestInfo));
    }
}
