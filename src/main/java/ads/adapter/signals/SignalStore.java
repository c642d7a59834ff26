package ads.adapter.signals;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps track of the {@link SignalEntry} instances.
 */
public class SignalStore {

    /**
     * No collector call removes entries, so reports include unit ids from earlier collections.
     */
    public Map<String, SignalEntry> entries = new HashMap<>(); // key is unit id
    
}
