/*
 * Checks MainActivity's interstitial flow. At setup the activity requests an ad, a timer hides the
 * loading view, and a ready interstitial is shown when the timer fires.
 */
package com.selvaren.fireinphone.drawflames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.main.listeners.MoPubInitListener;

@RunWith(RobolectricTestRunner.class)
public class MainAdTest {

    MainActivity main;

    @Before
    public void setUp() {
        // adDelay has to be set before the activity is built, so that this shortened delay is the
        // one the timer uses.
        MainActivity.adDelay = 1000;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to 300 × 10 ms of real time, idling the main looper each time, until the timer
     * hides the loading view.
     */
    void awaitTimer() throws InterruptedException {
        for (int i = 0; i < 300 && main.loadingView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Matches by prefix among the MoPubInterstitial log lines, so the text after the prefix
     * doesn't matter.
     */
    static boolean logged(String start) {
        return ShadowLog.getLogsForTag("MoPubInterstitial").stream().anyMatch(log -> log.msg.startsWith(start));
    }

    @Test
    public void initialisedMainLoadsTheInterstitialAndHidesTheLoadingViewAfterTheTimer() throws Exception {
        assertTrue(logged("ad request: https://ads.mopub.com/m/ad?v=6&id=main-interstitial"));
        assertFalse(main.interstitial.isReady());
        assertEquals(View.VISIBLE, main.loadingView.getVisibility());
        awaitTimer();
        assertEquals(View.GONE, main.loadingView.getVisibility());
        assertFalse(logged("showing"));
    }

    @Test
    public void aReadyInterstitialIsShownAndAFinishingMainLoadsNone() throws Exception {
        main.interstitial.ready = true;
        awaitTimer();
        assertTrue(logged("showing the ad of main-interstitial"));

        // The interstitial is nulled first, so the assert can only pass if the listener creates
        // nothing for a finishing activity.
        main.interstitial = null;
        main.finish();
        new MoPubInitListener(main).onInitializationFinished();
        assertNull(main.interstitial);
    }
}
