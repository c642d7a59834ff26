/*
 * Turns ad show requests into ad loads. It owns one signal store, which the signals collector
 * fills and which both show methods read by the request key. Each show method looks up the entry
 * for the key and wraps it, with the context, request info, error handler and callback, in a
 * format-specific show object. It then posts that object's load to the Dispatcher. A missing entry
 * is not checked here: the show object's load reports it through the error handler.
 */
package ads.adapter;

import android.content.Context;

import ads.adapter.show.InterstitialShow;
import ads.adapter.show.RewardedShow;
import ads.adapter.signals.SignalEntry;
import ads.adapter.signals.SignalStore;
import ads.adapter.signals.SignalsCollector;
import ads.core.AdAdapter;
import ads.core.AdAdapterBase;
import ads.core.AdErrorHandler;
import ads.core.InterstitialCallback;
import ads.core.RewardedCallback;
import ads.core.load.AdLoadListener;
import ads.core.load.AdRequestInfo;
import app.store.Dispatcher;

/**
 * {@link AdAdapter} implementation that loads ads for the collected signal entries.
 */
public class ShowAdapter extends AdAdapterBase implements AdAdapter {

    public SignalStore store;

    /**
     * The store is created before the collector and passed to it, so the collector and this
     * adapter share one instance. Entries collected there are what showInterstitial and
     * showRewarded find.
     */
    public ShowAdapter(AdErrorHandler errorHandler) {
        super(errorHandler);
        // holds the signal entries, keyed by ad unit id
        store = new SignalStore();
        // provider that collects signals into the store
        signalsProvider = new SignalsCollector(store);
    }

    @Override
    public void showInterstitial(Context context, AdRequestInfo requestInfo, InterstitialCallback cb) {

        // Null when no signals were collected for this key; the null is passed on, and
        // InterstitialShow.load turns it into a signal-not-found error.
        SignalEntry entry = store.entries.get(requestInfo.key);

        InterstitialShow show = new InterstitialShow(context, entry, requestInfo, errorHandler, cb);

        // The load runs through Dispatcher rather than inside this call, so the show method
        // returns before any ad request is made.
        Dispatcher.dispatch(new Runnable() {
            @Override
            public void run() { show.load(new AdLoadListener() { }); }
        });
    }

    @Override
    public void showRewarded(Context context, AdRequestInfo requestInfo, RewardedCallback cb) {

        // Same lookup as for interstitials; a null entry is reported as signal-not-found by
        // RewardedShow.load.
        SignalEntry entry = store.entries.get(requestInfo.key);

        RewardedShow show = new RewardedShow(context, entry, requestInfo, errorHandler, cb);

        Dispatcher.dispatch(new Runnable() {
            @Override
            public void run() { show.load(new AdLoadListener() { }); }
        });
    }
}
