/*
 * Checks signal collection and ad showing on ShowAdapter, with Robolectric's main looper idled by
 * hand. Errors go into a list through the handler, and signal reports go into another list. The
 * tests assert when reports arrive, which ad unit ids they contain, which loads reach the log, and
 * which requests produce errors.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import ads.adapter.ShowAdapter;
import ads.adapter.show.InterstitialShow;
import ads.core.AdErrors;
import ads.core.load.AdRequestInfo;
import ads.signals.cache.SignalStore;
import ads.signals.cache.SignalsCollector;

@RunWith(RobolectricTestRunner.class)
public class AdsAdapterTest {

    /**
     * Each test gets fresh lists and a fresh adapter, because JUnit builds a new instance of the
     * class for every test method.
     */
    final Context context = RuntimeEnvironment.getApplication();
    final List<AdErrors> errors = new ArrayList<>();
    final List<String> reports = new ArrayList<>();
    final ShowAdapter adapter = new ShowAdapter(errors::add);

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Parses a signals report as a JSON object and returns its keys. It also asserts that every
     * value is null, which is what collection yields here.
     */
    static Set<String> keys(String json) throws Exception {
        JSONObject object = new JSONObject(json);
        Set<String> keys = new HashSet<>();
        for (Iterator<String> it = object.keys(); it.hasNext(); ) {
            String key = it.next();
            assertTrue(object.isNull(key));
            keys.add(key);
        }
        return keys;
    }

    @Test
    public void collectReportsEveryUnitIdOnceAllQueriesEnded() throws Exception {
        adapter.signalsProvider.collectSignals(context, new String[]{"i1", "i2"}, new String[]{"r1"}, reports::add);
        // Nothing is reported synchronously. The report waits for work posted to the main looper.
        assertTrue(reports.isEmpty());
        idle();
        assertEquals(Set.of("i1", "i2", "r1"), keys(reports.get(0)));

        // The next collection reports the earlier ids too.
        adapter.signalsProvider.collectSignals(context, new String[]{}, new String[]{"r2"}, reports::add);
        idle();
        // The second call asks only for "r2", yet the report holds all four ids. Collected ids
        // stay on the adapter between calls.
        assertEquals(Set.of("i1", "i2", "r1", "r2"), keys(reports.get(1)));
    }

    @Test
    public void collectWithNoIdsReportsEmptyAtOnce() {
        adapter.signalsProvider.collectSignals(context, new String[]{}, new String[]{}, reports::add);
        // With no ids to query, the handler is called at once with an empty string. No idle is
        // needed.
        assertEquals(List.of(""), reports);
    }

    @Test
    public void cacheCollectorCompletes() throws Exception {
        // Builds the collector on its own SignalStore rather than through the adapter, to check
        // that it completes by itself.
        new SignalsCollector(new SignalStore()).collectSignals(context, new String[]{"c1"}, new String[]{"c2"}, reports::add);
        idle();
        assertEquals(Set.of("c1", "c2"), keys(reports.get(0)));
    }

    @Test
    public void showLoadsCollectedKeysAndReportsMissingOnes() {
        adapter.signalsProvider.collectSignals(context, new String[]{"i1"}, new String[]{"r1"}, reports::add);
        idle();
        // Clears the collection's log output so the assertions below see only the show calls.
        ShadowLog.clear();
        adapter.showInterstitial(context, new AdRequestInfo("i1", "unit-i", "ad-i"), null);
        adapter.showRewarded(context, new AdRequestInfo("r1", "unit-r", "ad-r"), null);
        adapter.showRewarded(context, new AdRequestInfo("never", "unit-n", "ad-n"), null);
        idle();
        assertEquals("load ad unit unit-i, ad string ad-i, query info for INTERSTITIAL", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
        // Exactly one RewardedAd log entry, so the uncollected "never" request loaded nothing.
        assertEquals(1, ShadowLog.getLogsForTag("RewardedAd").size());
        assertEquals("load ad unit unit-r, ad string ad-r, query info for REWARDED", ShadowLog.getLogsForTag("RewardedAd").get(0).msg);
        assertEquals(1, errors.size());
        // The single error is signalNotFound, from the "never" request.
        assertEquals("signalNotFound", errors.get(0).code);
    }

    @Test
    public void showReportsShowFailed() {
        // With every optional argument null and a null activity, show reports showFailed to the
        // handler instead of throwing.
        new InterstitialShow(context, null, new AdRequestInfo("k", "u", "a"), errors::add, null).show(null);
        assertEquals("showFailed", errors.get(0).code);
    }
}
