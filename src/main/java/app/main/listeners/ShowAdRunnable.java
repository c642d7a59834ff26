/*
 * Shows the activity's interstitial if one exists and is ready, then hides the loading view.
 */
package app.main.listeners;

import android.view.View;

import com.selvaren.fireinphone.drawflames.MainActivity;

/**
 * Shows the interstitial when it is ready and hides the loading view.
 */
public final class ShowAdRunnable implements Runnable {
    
    public final MainActivity.AdTimerTask host;

    public ShowAdRunnable(MainActivity.AdTimerTask host) {
        this.host = host;
    }

    @Override
    public final void run() {
        MainActivity.AdTimerTask host = this.host;
        // Both null and readiness are checked, so a missing or still-loading interstitial is
        // skipped without error.
        if( host.activity.interstitial != null && host.activity.interstitial.isReady() ) {
            host.activity.interstitial.show();
        }
        
        // Runs whether or not the ad was shown, so the loading view never stays up.
        host.activity.loadingView.setVisibility(View.GONE);
    }
    
}
