package ads.core;

/**
 * The host's callback for an interstitial show.
 */
public interface InterstitialCallback { }
