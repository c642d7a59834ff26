/*
 * Starts loading the activity's ad once SDK initialization finishes, unless the activity is
 * already finishing.
 */
package app.main.listeners;

import com.mopub.common.SdkInitializationListener;
import com.selvaren.fireinphone.drawflames.MainActivity;

public final class MoPubInitListener implements SdkInitializationListener {
    
    public final MainActivity activity;
    
    public MoPubInitListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onInitializationFinished() {
        MainActivity activity = this.activity;
        // Checked when the callback fires, so an activity that is finishing by then gets no load.
        if( !activity.isFinishing() ) {
            activity.loadAd();
        }
    }
    
}
