/*
 * Drives the flame app through Robolectric: MainActivity's two buttons, then AndroidLauncher with
 * settings written to shared preferences beforehand. The looper is advanced in 16 ms steps, and
 * touches go straight to launcher.e.a. Each launcher test has to call prefs before launch, since
 * the launcher reads its settings when it is built.
 */
package com.selvaren.fireinphone.drawflames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;

import com.j4f.ads.activities.AdsListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.AppPrefs;
import app.main.listeners.FlameRenderer;
import app.main.listeners.Particle;
import app.model.AppEntry;
import h.b.a.k.n.b;

@RunWith(RobolectricTestRunner.class)
public class FlamesTest {

    /**
     * Clearing AppPrefs.instance makes the launcher read the preferences written by prefs again,
     * rather than going through an instance kept from an earlier test.
     */
    @Before
    public void setUp() {
        AppPrefs.instance = null;
    }

    /**
     * Writes to the same preference file and keys the launcher reads. Both keys are written every
     * time, so no test relies on a value left over from another test.
     */
    static void prefs(int flameTime, boolean fireplace) {
        RuntimeEnvironment.getApplication().getSharedPreferences("Ads.sharedName", Context.MODE_PRIVATE).edit()
                .putInt("fireinPhone.flameTime", flameTime).putBoolean("fireinPhone.fireplacemode", fireplace).commit();
    }

    /**
     * Each frame is 16 ms of main-looper time. For example, frames(80) idles 1280 ms, which is
     * long enough in the tests below for a flame started with flameTime 0 to finish.
     */
    static void frames(int count) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L * count));
    }

    /**
     * The two frames (32 ms) after setup let the renderer's first posted frames run before any
     * touch or assertion.
     */
    static AndroidLauncher launch() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        frames(2);
        return launcher;
    }

    /**
     * Sends a single ACTION_MOVE with no preceding ACTION_DOWN, at screen coordinates with the
     * origin at the top left.
     */
    static void drag(AndroidLauncher launcher, int x, int y) {
        launcher.e.a.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
    }

    @Test
    public void mainButtonsStartTheFlamesAndOpenTheCatalog() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.start_flames).performClick();
        assertEquals(AndroidLauncher.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Waits up to 500 × 10 ms of real time for the catalog fetch to finish. It idles the main
        // looper on each pass so that the fetch's result can be delivered.
        for (int i = 0; i < 500 && main.loader.pendingTask != null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // With no groups, the click has to start a new fetch instead of opening the list. Once a
        // single group is supplied, the same click opens AdsListActivity.
        main.loader.appGroups = null;
        main.findViewById(R.id.more_apps).performClick();
        assertNotNull("no catalog yet: fetched again", main.loader.pendingTask);

        main.loader.keyNames = new ArrayList<>(List.of("1.Games"));
        main.loader.appGroups = new ArrayList<>(List.of(new ArrayList<>(List.of(new AppEntry("t", "d", "i", "g", "a", "s", "h")))));
        main.findViewById(R.id.more_apps).performClick();
        assertEquals(AdsListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The asserted threshold of 39 is checked only at the screen density that the xxhdpi qualifier
     * fixes.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void launcherTakesItsSettingsFromPreferencesAndBackStartsAFreshMain() {
        prefs(3, true);
        RuntimeEnvironment.getApplication().getSharedPreferences("Ads.sharedName", Context.MODE_PRIVATE).edit()
                .putBoolean("fireinPhone.transparentbck", false).putBoolean("fireinPhone.isSound", false)
                .putInt("fireinPhone.flameColor", Color.rgb(0, 0, 255)).commit();
        AndroidLauncher launcher = launch();
        // Per these asserts, a stored flameTime of 3 gives 9000.
        assertEquals(9000, FlameRenderer.flameTime);
        assertTrue(FlameRenderer.debugDraw);
        assertFalse(FlameRenderer.clearTransparent);
        assertFalse(FlameRenderer.soundEnabled);
        // The stored pure blue, rgb(0, 0, 255), has hue 240. The renderer is expected to keep that
        // hue but use saturation 0.9 and value 1.
        assertEquals(Color.HSVToColor(new float[]{240, .9f, 1}), FlameRenderer.flameColor);
        assertEquals(39, FlameRenderer.threshold, 0.001);

        launcher.onBackPressed();
        Intent back = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The flags require that Back starts MainActivity as the root of a fresh task, not on top
        // of the launcher.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags());
    }

    @Test
    public void dragsPastTheThresholdStartOrReuseParticles() {
        prefs(0, false);
        AndroidLauncher launcher = launch();
        FlameRenderer renderer = (FlameRenderer) launcher.j_2;
        int height = launcher.e.a.getHeight();
        drag(launcher, 100, 50);
        assertEquals(1, renderer.particles.f);
        b emitter = renderer.particles.get(0).getEmitter();
        assertEquals(100, emitter.x, 0);
        // The touch y of 50 is expected as height − 50, so the emitter's y axis grows upward from
        // the bottom of the view.
        assertEquals(height - 50, emitter.y, 0);
        // Moving from (100, 50) to (110, 45) covers about 11.2 pixels, which stays within the
        // threshold.
        drag(launcher, 110, 45);
        assertEquals("a move within the threshold adds nothing", 1, renderer.particles.f);

        // With flameTime 0, 80 frames (1280 ms) are enough for the first particle to become
        // available again.
        frames(80);
        Particle first = renderer.particles.get(0);
        assertTrue(first.isAvailable());
        drag(launcher, 200, 200);
        assertEquals("the finished particle is reused", 1, renderer.particles.f);
        assertFalse(first.isAvailable());
        drag(launcher, 20, 300);
        assertEquals(2, renderer.particles.f);
    }

    @Test
    public void flameAngleTurnsTowardsTheAccelerometer() {
        prefs(1, true);
        AndroidLauncher launcher = launch();
        FlameRenderer renderer = (FlameRenderer) launcher.j_2;
        float[] accelerometer = ((h.b.a.i.a.k) launcher.f).y;
        accelerometer[1] = 9.8f;
        frames(60);
        // A y reading of 9.8 on the accelerometer array gives an angle of 90 after 60 frames.
        assertEquals(90, renderer.activeParticle.getEmitter().j_2.c, 0);
        accelerometer[0] = 9.8f;
        accelerometer[1] = 0;
        frames(1);
        float turning = renderer.activeParticle.getEmitter().j_2.c;
        // One frame after the reading switches to the x axis, the angle lies strictly between 90
        // and 0. It eases towards the new direction over several frames rather than jumping.
        assertTrue(turning > 0 && turning < 90);
        frames(60);
        assertEquals(0, renderer.activeParticle.getEmitter().j_2.c, 0);
    }

    @Test
    public void soundStartsOnceWhileFlamesBurnAndStopsWhenNoneDo() {
        prefs(0, false);
        AndroidLauncher launcher = launch();
        FlameRenderer renderer = (FlameRenderer) launcher.j_2;
        drag(launcher, 100, 50);
        // Two drags with frames between them must still leave exactly one playback of R.raw.fire.
        // Sound is started once while flames burn, not once per flame.
        frames(10);
        drag(launcher, 200, 150);
        frames(10);
        assertTrue(renderer.soundPlaying);
        assertEquals(1, shadowOf(renderer.soundPlayer.a).getResourcePlaybacks(R.raw.fire).size());
        frames(80);
        assertFalse(renderer.soundPlaying);
    }
}
