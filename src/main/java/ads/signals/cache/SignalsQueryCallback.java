package ads.signals.cache;

import ads.core.AdRequestTracker;
import com.google.android.gms.ads.query.QueryInfo;

/**
 * Callback handed to {@code QueryInfo.generate} for a single {@link SignalEntry}.
 * It ends its request on the tracker as the adapter's callback does; its entry keeps no query info.
 */
public class SignalsQueryCallback extends ads.adapter.signals.SignalQueryCallback {

    /**
     * One instance is created per queryFormat call, paired with that call's entry.
     */
    public SignalsQueryCallback(SignalEntry entry, AdRequestTracker tracker) {
        super(null, tracker);
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        tracker.end();
    }

}
