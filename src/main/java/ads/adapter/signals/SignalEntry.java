package ads.adapter.signals;

import com.google.android.gms.ads.query.QueryInfo;

/**
 * A single signal entry, identified by its ad unit id.
 */
public class SignalEntry {

    /**
     * Holds the ad unit id, which is also this entry's key in SignalStore.
     */
    public String key;

    /** The query info generated for this entry, once its generation succeeded. */
    public QueryInfo queryInfo;

    public SignalEntry(String key) {
        this.key = key;
    }
}
