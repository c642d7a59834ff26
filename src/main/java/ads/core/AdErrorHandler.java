package ads.core;

/**
 * Receives the errors the adapter reports to the host.
 */
public interface AdErrorHandler {

    /**
     * The tests pass a lambda that prints each error or adds it to a list.
     */
    void handleError(AdErrors error);
}
