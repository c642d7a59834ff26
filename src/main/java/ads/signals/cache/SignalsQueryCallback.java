package ads.signals.cache;

import ads.core.AdRequestTracker;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

/**
 * Callback handed to {@code QueryInfo.generate} for a single {@link SignalEntry}.
 */
public class SignalsQueryCallback extends QueryInfoGenerationCallback {

    /**
     * One instance is created per queryFormat call, paired with that call's entry.
     */
    public SignalsQueryCallback(SignalEntry entry, AdRequestTracker tracker) {
        this.tracker = tracker;
    }

    public final AdRequestTracker tracker;

    /** Generation ended either way: the request is no longer pending. */
    @Override
    public void onSuccess(QueryInfo queryInfo) {
        tracker.end();
    }

    @Override
    public void onFailure(String error) {
        tracker.end();
    }

}
