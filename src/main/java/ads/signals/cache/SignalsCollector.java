package ads.signals.cache;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import ads.core.AdRequestTracker;
import ads.core.signals.SignalsProvider;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Collects signals for interstitial and rewarded ad unit ids and reports them
 * to a {@link SignalsHandler}.
 */
public class SignalsCollector implements SignalsProvider {

    /**
     * This collector's own store, read by its CollectTask.
     */
    public SignalStore store;

    public SignalsCollector(SignalStore store) {
        this.store = store;
    }

    /**
     * Reports at once only when no id is given; otherwise reporting is left to tracker.onAllDone.
     * A null array throws NullPointerException.
     */
    @Override
    public void collectSignals( Context context, 
                                String[] interstitialAdUnitIds,
                                String[] rewardedAdUnitIds,
                                SignalsHandler signalsHandler) {

        // Google Ads Collect Start
        AdRequestTracker tracker = new AdRequestTracker();

        // store keys
        for( String unitId : interstitialAdUnitIds ) {
            tracker.track();    // one pending request per query
            queryFormat(context, unitId, AdFormat.INTERSTITIAL, tracker);
        }

        // A repeated unit id still adds a pending request but keeps only its last entry in the
        // store.
        for( String unitId : rewardedAdUnitIds ) {
            tracker.track();
            queryFormat(context, unitId, AdFormat.REWARDED, tracker);
        }

        // onAllDone is set only after every query has been started and counted.
        CollectTask collectTask = new CollectTask(signalsHandler);
        tracker.onAllDone = collectTask;

        // Check if no ads were requested
        if(tracker.pending <= 0) {
            // nothing is pending, report right away
            collectTask.run();
        }
        // Google Ads Collect End
    }

    /**
     * The entry is stored before generation, so its unit id is reported even if generation never
     * completes.
     */
    public final void queryFormat(Context context, String unitId, AdFormat format, AdRequestTracker tracker) {
        AdRequest adRequest = new AdRequest.Builder().build();
        SignalEntry signalEntry = new SignalEntry(unitId);
        // store entry in store for later checking
        store.entries.put(unitId, signalEntry);
        // generate signal
        QueryInfo.generate(context, format, adRequest,
           new SignalsQueryCallback(signalEntry, tracker));
    }

    /**
     * Reports the collected entries through {@link SignalsHandler#onSignalsCollected(String)}.
     */
    public class CollectTask implements Runnable {

        public SignalsHandler signalsHandler;

        public CollectTask(SignalsHandler signalsHandler) {
            this.signalsHandler = signalsHandler;
        }

        @Override
        public void run() {
            // Signal Keys
            Map<String, String> signals = new HashMap();
            // Reports every unit id in the store, including ones from earlier calls, each with a
            // null value.
            for ( Map.Entry<String, SignalEntry> entry : store.entries.entrySet() ) {
                SignalEntry e = entry.getValue();
                signals.put(e.key, null);
            }
            
            // Send To Unity
            if( signals.size() > 0) {   // if there is at least one
                JSONObject signalsJson = new JSONObject(signals);
                signalsHandler.onSignalsCollected(signalsJson.toString());
            } else {
                // An empty store is reported as an empty string, not "{}".
                signalsHandler.onSignalsCollected("");
            }
        }
    }
}
