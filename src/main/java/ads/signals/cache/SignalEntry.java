package ads.signals.cache;

/**
 * A single signal entry, identified by its ad unit id.
 */
public class SignalEntry {

    /**
     * Holds the ad unit id, which is also this entry's key in SignalStore.
     */
    public String key;

    public SignalEntry(String key) {
        this.key = key;
    }
}
