package ads.signals.cache;

import ads.core.AdRequestTracker;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

/**
 * Callback handed to {@code QueryInfo.generate} for a single {@link SignalEntry}.
 */
public class SignalsQueryCallback extends QueryInfoGenerationCallback {

    /**
     * One instance is created per queryFormat call, paired with that call's entry.
     */
    public SignalsQueryCallback(SignalEntry entry, AdRequestTracker tracker) {
    }

}
