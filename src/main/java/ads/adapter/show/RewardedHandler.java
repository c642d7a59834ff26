/*
 * Holds the rewarded-ad load callback that RewardedShow passes to RewardedAd.load, together with a
 * listener for the reward the user earns.
 */
package ads.adapter.show;

import ads.core.RewardedCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedHandler extends AdCallbackHolder {

    /**
     * Final and public so RewardedShow.doLoad can read it after casting callbackHolder to this
     * type.
     */
    public final RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() { };

    /**
     * Receives the RewardItem when the user earns a reward.
     */
    public final OnUserEarnedRewardListener rewardListener = new OnUserEarnedRewardListener() {
        @Override
        public void onUserEarnedReward(RewardItem rewardItem) { }
    };

    public RewardedHandler(RewardedCallback cb, RewardedShow show) {
        new FullScreenContentCallback() { };
    }
    
}
