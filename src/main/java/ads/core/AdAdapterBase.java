package ads.core;

import ads.core.signals.SignalsProvider;

/**
 * Holds what every adapter hands on: the host's error handler and the provider that collects signals.
 */
public abstract class AdAdapterBase {

    public AdErrorHandler errorHandler;
    /**
     * This constructor leaves it null. Subclasses assign it, because hosts call collectSignals on
     * it straight after construction.
     */
    public SignalsProvider signalsProvider;

    public AdAdapterBase(AdErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }
}
