package ads.adapter.show;

import android.content.Context;

import ads.adapter.signals.SignalEntry;
import ads.core.AdErrorHandler;
import ads.core.AdErrors;
import ads.core.load.AdLoadListener;
import ads.core.load.AdRequestInfo;
import ads.core.load.AdShower;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;

/**
 * The root class for the {@link AdShower} implementations.
 * {@link #callbackHolder} is expected to be initialized in the subclass constructor.
 * {@link #doLoad(AdRequest, AdLoadListener)} is implemented per ad type.
 * @param <T> ad to be loaded.
 */
public abstract class AdShowBase<T> implements AdShower {

    public Context context;
    public AdRequestInfo requestInfo;
    public SignalEntry signalEntry;
    public AdErrorHandler errorHandler;
    /**
     * Must be set by the subclass constructor before load runs, since doLoad casts it to the
     * format's handler type.
     */
    public AdCallbackHolder callbackHolder;

    /**
     * Subclass constructors take entry and requestInfo in the opposite order to this one; keep
     * them aligned when adding a format.
     */
    public AdShowBase(Context context, AdRequestInfo requestInfo, SignalEntry signalEntry, 
                    AdErrorHandler errorHandler) {
        this.context = context;
        this.requestInfo = requestInfo;
        this.signalEntry = signalEntry;
        this.errorHandler = errorHandler;
    }

    /**
     * Loads the ad with the given {@link AdLoadListener}, or reports an error when no signal entry exists.
     * @param cb listener passed on to the load
     */
    public void load(AdLoadListener cb) {

        // A missing entry ends the load here: the error is reported and neither doLoad nor the
        // listener is called.
        if(signalEntry == null) {
            errorHandler.handleError(AdErrors.signalNotFound(requestInfo));
            return;
        }

        // create ad request
        AdInfo ai = new AdInfo(signalEntry.queryInfo, requestInfo.adInfo);
        // requestInfo.adInfo goes into the request with the query info collected for the entry.
        AdRequest ar = new AdRequest.Builder().setAdInfo(ai).build();
        
        // load ad
        doLoad(ar, cb);
    }

    /**
     * Loads the ad of the concrete type for the given request.
     * @param ar request to load
     * @param listener load listener
     */
    public abstract void doLoad(AdRequest ar, AdLoadListener listener);

}
