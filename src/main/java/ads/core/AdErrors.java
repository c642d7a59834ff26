package ads.core;

import ads.core.load.AdRequestInfo;

/**
 * An error reported to the {@link AdErrorHandler}: its code and a message naming the request.
 */
public class AdErrors {

    public final String code;
    public final String message;

    public AdErrors(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /** No signal was collected under the request's key. */
    public static AdErrors signalNotFound(AdRequestInfo requestInfo) {
        // Callers match on the code strings, as the tests do with "signalNotFound". requestInfo
        // must not be null, because its fields are read here.
        return new AdErrors("signalNotFound", "No signal collected for key " + requestInfo.key
                + " (ad unit " + requestInfo.adUnitId + ")");
    }

    /** The ad of the request could not be shown. */
    public static AdErrors showFailed(AdRequestInfo requestInfo) {
        // Same message shape as signalNotFound, with its own code.
        return new AdErrors("showFailed", "Could not show the ad for key " + requestInfo.key
                + " (ad unit " + requestInfo.adUnitId + ")");
    }

    @Override
    public String toString() {
        // Example: "showFailed: Could not show the ad for key k (ad unit u)".
        return code + ": " + message;
    }
}
