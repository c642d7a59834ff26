/*
 * Collects signals for interstitial and rewarded ad units. Each unit id gets a fresh entry in the
 * shared store and an asynchronous query-info generation, counted on one request tracker.
 * CollectTask is set as the tracker's onAllDone action. It is also run at once when nothing is
 * pending afterwards. CollectTask turns the store's keys into a JSON object for the signals
 * handler. The store is never cleared here, so a report also lists ids put by earlier calls.
 */
package ads.adapter.signals;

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
     * Static, so it is shared by every collector instance; each CollectTask run replaces it with a
     * new map.
     */
    public static Map<String, String> signals;

    /**
     * This collector's own store, read by its CollectTask.
     */
    public SignalStore store;

    public SignalsCollector(SignalStore store) {
        this.store = store;
    }

    @Override
    public void collectSignals( Context context, 
                                String[] interstitialAdUnitIds,
                                String[] rewardedAdUnitIds,
                                SignalsHandler signalsHandler) {

        // Google Ads Collect Start
        AdRequestTracker tracker = new AdRequestTracker();

        // store keys
        for( String unitId : interstitialAdUnitIds ) {
            // One tracked request per unit id. A duplicate id is tracked twice, but its second
            // entry replaces the first in the store.
            tracker.track();
            queryFormat(context, unitId, AdFormat.INTERSTITIAL, tracker);
        }
        for( String unitId : rewardedAdUnitIds ) {
            tracker.track();
            queryFormat(context, unitId, AdFormat.REWARDED, tracker);
        }
        // The task is attached only after every generation has been started.
        CollectTask collectTask = new CollectTask(signalsHandler);
        tracker.onAllDone = collectTask;

        // Check if no ads were requested
        if(tracker.pending <= 0) {
            // nothing is pending, report right away
            collectTask.run();
        }
        // Google Ads Collect End
    }

    public final void queryFormat(Context context, String unitId, AdFormat format, AdRequestTracker tracker) {

        AdRequest adRequest = new AdRequest.Builder().build();
        SignalEntry signalEntry = new SignalEntry(unitId);

        // A repeated unit id overwrites the stored entry, so the earlier generation's callback
        // fills an entry that is no longer in the store.
        store.entries.put(unitId, signalEntry);

        // The callback stores the query info on success and ends the tracked request on success or
        // failure.
        QueryInfo.generate(context, format, adRequest,
           new SignalQueryCallback(signalEntry, tracker));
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
            // Rebuilt from the whole store on each run, with each unit id mapped to null; query
            // info is not part of the report.
            signals = new HashMap<>();
            for ( Map.Entry<String, SignalEntry> entry : store.entries.entrySet() ) {
                SignalEntry e = entry.getValue();
                signals.put(e.key, null);
            }
            
            // With no entries the handler gets an empty string rather than an empty JSON object.
            if( signals.size() > 0) {
                JSONObject signalsJson = new JSONObject(signals);
                signalsHandler.onSignalsCollected(signalsJson.toString());
            } else {
                signalsHandler.onSignalsCollected("");
            }
        }
    }
}
