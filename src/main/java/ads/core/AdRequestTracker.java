package ads.core;

/**
 * Counts the requests still pending and runs {@link #onAllDone} when the last one ends.
 */
public class AdRequestTracker {

    public int pending;
    public Runnable onAllDone;

    /** One more request is pending. */
    public synchronized void track() {
        pending++;
    }

    /** One request has ended; once none is pending, onAllDone runs. */
    public synchronized void end() {
        pending--;
        // onAllDone runs while the lock is held. It runs again on every later end() that leaves
        // pending at or below zero.
        if (pending <= 0 && onAllDone != null) {
            onAllDone.run();
        }
    }
}
