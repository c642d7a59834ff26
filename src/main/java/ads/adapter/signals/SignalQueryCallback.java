package ads.adapter.signals;

import ads.core.AdRequestTracker;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

/**
 * Callback handed to {@code QueryInfo.generate} for a single {@link SignalEntry}.
 */
public class SignalQueryCallback extends QueryInfoGenerationCallback {

    /**
     * One instance is created per queryFormat call, paired with that call's entry.
     */
    public SignalQueryCallback(SignalEntry entry, AdRequestTracker tracker) {
        this.entry = entry;
        this.tracker = tracker;
    }

    public final SignalEntry entry;
    public final AdRequestTracker tracker;

    /** Generation ended either way: the request is no longer pending. */
    @Override
    public void onSuccess(QueryInfo queryInfo) {
        entry.queryInfo = queryInfo;
        tracker.end();
    }

    @Override
    public void onFailure(String error) {
        tracker.end();
    }

}
