package ads.core.load;

import android.app.Activity;

/**
 * Shows a loaded ad in an activity.
 */
public interface AdShower {

    /**
     * The tests call show(null) on InterstitialShow, which reports showFailed.
     */
    void show(Activity activity);
}
