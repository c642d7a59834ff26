/*
 * Drives the adapter from the host's side under Robolectric and prints what comes back. main runs
 * the single run method through JUnitCore and exits with 0 on success and 1 otherwise. Signals
 * must be collected and the main looper idled before the shows, because the show path looks up the
 * signal stored under each request key.
 */
package ads;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import ads.adapter.ShowAdapter;
import ads.core.load.AdRequestInfo;

/**
 * Does the part of the host (Unity Ads) that loads this adapter, under Robolectric: collects signals,
 * then shows a collected interstitial and a rewarded ad that was never collected.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterHostExample {

    public static void main(String[] args) {
        System.exit(new JUnitCore().run(Request.method(AdapterHostExample.class, "run")).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        // Sends Android log output to stdout, so the adapter's load messages appear next to the
        // printed signals and errors.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        ShowAdapter adapter = new ShowAdapter(error -> System.out.println("error: " + error));
        adapter.signalsProvider.collectSignals(context, new String[]{"interstitial-1", "interstitial-2"},
                new String[]{"rewarded-1"}, signals -> System.out.println("signals: " + signals));
        // The signals handler fires only once the main looper runs its posted work, so this idle
        // is needed before anything is printed.
        shadowOf(Looper.getMainLooper()).idle();
        adapter.showInterstitial(context, new AdRequestInfo("interstitial-1", "interstitial-1", "ad-string-1"), null);
        // "rewarded-9" was never collected, so this request goes to the error handler with a
        // signalNotFound error rather than loading an ad.
        adapter.showRewarded(context, new AdRequestInfo("rewarded-9", "rewarded-9", "ad-string-9"), null);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
