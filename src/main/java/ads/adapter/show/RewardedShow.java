/*
 * Loads a Google rewarded ad for one request. It follows InterstitialShow but uses the rewarded
 * load call and handler.
 */
package ads.adapter.show;

import android.app.Activity;
import android.content.Context;

import ads.adapter.signals.SignalEntry;
import ads.core.AdErrorHandler;
import ads.core.AdErrors;
import ads.core.RewardedCallback;
import ads.core.load.AdLoadListener;
import ads.core.load.AdRequestInfo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class RewardedShow extends AdShowBase<RewardedAd> {

    public RewardedShow(Context context, SignalEntry signalEntry, AdRequestInfo requestInfo, 
                        AdErrorHandler errorHandler, RewardedCallback cb) {

        super(context, requestInfo, signalEntry, errorHandler);

        // Set in the constructor because doLoad casts callbackHolder to RewardedHandler; any other
        // holder type would throw a ClassCastException there.
        callbackHolder = new RewardedHandler(cb, this);
    }

    @Override
    public void doLoad(AdRequest ar, AdLoadListener l) {
        // Uses the request built by the base load, so it runs only when a signal entry was found.
        RewardedAd.load( context, requestInfo.adUnitId,
            ar, ((RewardedHandler)callbackHolder).loadCallback);
    }

    @Override
    public void show(Activity activity) {
        // Any show request is answered with a show failure for this request through the error
        // handler.
        errorHandler.handleError(AdErrors.showFailed(requestInfo));
    }

}
