package com.selvaren.fireinphone.drawflames;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.Timer;
import java.util.TimerTask;

import app.main.listeners.MoPubInitListener;
import app.main.listeners.ShowAdRunnable;
import app.store.AppListLoader;

/**
 * The main screen: a button to the flames, a button to the "more apps" catalog, and the loading view,
 * which shows until the interstitial's timer has run.
 */
public class MainActivity extends Activity {

    /** How long the interstitial has to load before it is shown, in ms. */
    public static long adDelay = 3000;

    public View loadingView;
    public AppListLoader loader;
    public MoPubInterstitial interstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loadingView = findViewById(R.id.loading);
        // The catalog fetch starts here, before any click, so hasCachedData can already be true on
        // the first click.
        loader = new AppListLoader(this, new AppListLoader.LoaderConfig());
        loader.fetchCatalog(getString(R.string.catalog_url));
        MoPub.initializeSdk(this, new MoPubInitListener(this));
        findViewById(R.id.start_flames).setOnClickListener(v -> startActivity(new Intent(this, AndroidLauncher.class)));
        // The catalog opens once it is loaded; until then a click fetches it again.
        findViewById(R.id.more_apps).setOnClickListener(v -> {
            if (loader.hasCachedData()) {
                loader.openList();
            } else {
                loader.fetchCatalog(getString(R.string.catalog_url));
            }
        });
    }

    /** Loads the interstitial, and shows it when the timer has run. */
    public void loadAd() {
        // Each call builds a new interstitial and drops the reference to the previous one.
        interstitial = new MoPubInterstitial(this, getString(R.string.interstitial_ad_unit));
        interstitial.load();
        // A daemon Timer does not keep the process alive. Its task runs on the timer thread, which
        // is why AdTimerTask uses runOnUiThread.
        new Timer(true).schedule(new AdTimerTask(this), adDelay);
    }

    public static class AdTimerTask extends TimerTask {

        public final MainActivity activity;

        public AdTimerTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // This fires adDelay ms after load() whether or not loading has finished.
            activity.runOnUiThread(new ShowAdRunnable(this));
        }
    }
}
