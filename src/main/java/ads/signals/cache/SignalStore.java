package ads.signals.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * A cache manager to keep track of all {@link SignalEntry}
 */
public class SignalStore {
    
    /**
     * No collector call removes entries, so reports include unit ids from earlier collections.
     */
    public Map<String, SignalEntry> entries = new HashMap<>(); // key is unit id
    
}
