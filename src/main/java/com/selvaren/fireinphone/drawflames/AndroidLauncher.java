/*
 * Runs the flame drawing full screen. onCreate first copies saved preferences (duration index,
 * fireplace mode, transparent background, sound and colour) into FlameRenderer's static fields,
 * then builds the base class's collaborators from a config and the renderer. It publishes several
 * of them to static fields of g.u.a_2 and shows the surface view as a translucent layer on top.
 * Back does not finish normally but restarts MainActivity in a fresh task.
 */
package com.selvaren.fireinphone.drawflames;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import h.b.a.i.a.b;
import h.b.a.i.a.d_2;
import h.b.a.i.a.e_2;
import h.b.a.i.a.i_2;
import h.b.a.i.a.j;
import h.b.a.i.a.k;
import h.b.a.i.a.p;
import h.b.a.i.a.s.a_2;

import app.ads.AppPrefs;
import app.main.listeners.DefaultColors;
import app.main.listeners.FlameRenderer;

import java.lang.reflect.Constructor;
import java.util.Objects;

public class AndroidLauncher extends b {
    /**
     * Flame durations in milliseconds, indexed by the saved "fireinPhone.flameTime" value; the
     * default index 1 gives 3000, and an index outside 0 to 5 throws.
     */
    public static final int[] flameTimes = {1000,3000,6000,9000,15000,20000};

    @Override
    public void onBackPressed() {
        // The new-task and clear-task flags replace the whole back stack, so this activity is
        // discarded and MainActivity becomes the only one left.
        Intent intent = new Intent(this,MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @ Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        d_2 config = new d_2();
        config.a = 8;
        config.b = 8;
        config.c = 8;
        config.d = 8;
        config.e = 16;
        // Creates the shared AppPrefs instance if no earlier screen has done so, because the
        // preference reads below depend on it.
        if(AppPrefs.instance == null) {
            AppPrefs.instance = new AppPrefs(this);
        }
        FlameRenderer.flameTime = flameTimes[AppPrefs.instance.preferences.getInt("fireinPhone.flameTime", 1)];
        FlameRenderer.debugDraw = AppPrefs.instance.preferences.getBoolean("fireinPhone.fireplacemode", false);
        FlameRenderer.clearTransparent = AppPrefs.instance.preferences.getBoolean("fireinPhone.transparentbck", true);
        // Scales with screen density: 13 at 160 dpi, and 480 dpi gives 3 × 13 = 39.
        FlameRenderer.threshold = (getResources().getDisplayMetrics().densityDpi / 160f) * 13;
        FlameRenderer.soundEnabled = AppPrefs.instance.preferences.getBoolean("fireinPhone.isSound", true);
        int color = AppPrefs.instance.preferences.getInt("fireinPhone.flameColor", DefaultColors.ACCENT_COLOR);
        float[] hsv = new float[3];
        // Keeps hue and brightness but forces saturation to 0.9, so pure red (0°, 1, 1) becomes
        // (0°, 0.9, 1); HSVToColor returns an opaque colour.
        Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);
        hsv[1] = .9f;
        FlameRenderer.flameColor = Color.HSVToColor(hsv);
        
        FlameRenderer renderer = new FlameRenderer();
        q = new e_2();
        e = new j(this, config, config.f == null ? new a_2() : config.f);
        
        View view = e.a;

        k input = null;

        // The class is loaded by name and built through its four-argument constructor; any failure
        // is rethrown unchecked and aborts onCreate.
        try {
            Class<?> clazz = Class.forName("h.b.a.i.a.l");
            Constructor<?> constructor = clazz.getConstructor(h.b.a.a_2.class, Context.class, Object.class, d_2.class);
            input = (k)constructor.newInstance(this, this, view, config);
        } catch (Exception exception) {
            throw new RuntimeException("Couldn't construct AndroidInput, this should never happen", exception);
        }

        f = input;
        
        g_4 = new h.b.a.i.a.f_2(this, config);
        getFilesDir();
        h_3 = new i_2(this.getAssets(), this.getFilesDir().getAbsolutePath());

        i = new p(this);
        j_2 = renderer;
        new Handler();
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        h.b.a.i.a.a_2 gdxClipboard = new h.b.a.i.a.a_2(this);
        synchronized (n) {
            n.a(gdxClipboard);
        }
        g.u.a_2.a = this;
        g.u.a_2.d =f;
        g.u.a_2.c = g_4;
        g.u.a_2.e = h_3;
        g.u.a_2.b = e;
        this.j(false);
        this.k(false);
        if (getResources().getConfiguration().keyboard != Configuration.KEYBOARD_NOKEYS) {
            Objects.requireNonNull(f);
        }
        
        // The translucent pixel format and placing the surface above its window let areas the
        // renderer leaves transparent show what lies behind.
        SurfaceView androidView = (SurfaceView) e.a;
        androidView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        androidView.setZOrderOnTop(true);
        // This must come before setContentView below; if it fails anyway, the exception is logged
        // only when p is at least 2 and is otherwise ignored.
        try{requestWindowFeature(Window.FEATURE_NO_TITLE);} catch (Exception ex){
            if (p >= 2) {
                Objects.requireNonNull(q);
                Log.i("AndroidApplication", "Content already displayed, cannot request FEATURE_NO_TITLE", ex);
            }
        }
       
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        this.setContentView(e.a, params);
        Window w = getWindow();
        // Hides the status bar, drops any forced non-full-screen flag and lets the layout extend
        // past the screen decorations.
        w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        w.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        
        // The hint appears each time the activity is created, because back leaves by restarting
        // MainActivity.
        Toast.makeText(this, R.string.press_back_to_exit, Toast.LENGTH_SHORT).show();
    }
}
