package ads.adapter.signals;

import ads.core.AdRequestTracker;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

/**
 * Callback handed to {@code QueryInfo.generate} for a single {@link SignalEntry}.
 */
public class SignalQueryCallback extends QueryInfoGenerationCallback {

    /**
     * One instance is created per queryFormat call, paired with that call's entry.
     */
    public SignalQueryCallback(SignalEntry entry, AdRequestTracker tracker) { }

}
