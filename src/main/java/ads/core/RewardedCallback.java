package ads.core;

/**
 * The host's callback for a rewarded show.
 */
public interface RewardedCallback { }
