/*
 * Builds the request string for an ad from the given host by starting at the path "/m/ad" and then
 * passing a fixed sequence of key and value pairs to inherited helpers, finally returning what f()
 * yields. The values come from ClientMetadata (device, app, screen, carrier and network details),
 * from the last known location when personal data may be collected, and from the bidding tokens of
 * the registered adapter configurations. Consent state, rate-limit backoff, viewability and a
 * settings hash follow. The pairs are passed in the order of the calls, and the checkUiThread call
 * means the method expects to run on the UI thread.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import com.mopub.common.AdUrlGenerator;
import com.mopub.common.AdapterConfiguration;
import com.mopub.common.AdapterConfigurationManager;
import com.mopub.common.ClientMetadata;
import com.mopub.common.LocationService;
import com.mopub.common.MoPub;
import com.mopub.common.Preconditions;
import com.mopub.common.ViewabilityManager;
import com.mopub.common.logging.MoPubLog;
import com.mopub.common.privacy.ConsentData;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.common.util.DateAndTime;
import com.mopub.network.RequestRateTracker;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewAdUrlGenerator extends AdUrlGenerator {

    public WebViewAdUrlGenerator(final Context context) {
        super(context);
    }

    @Override
    public String generateUrlString(final String serverHostname) {
        g(serverHostname, "/m/ad");
        b("v", "6");

        final ClientMetadata clientMetadata = ClientMetadata.getInstance(e);

        b("id", f);
        b("nv", clientMetadata.getSdkVersion());

        d();
        e();
        b("os", "android");

        final String platformVersion = clientMetadata.getDeviceOsVersion();
        final String manufacturerName = clientMetadata.getDeviceManufacturer();
        final String modelName = clientMetadata.getDeviceModel();
        final String productName = clientMetadata.getDeviceProduct();
        final String hardwareName = clientMetadata.getDeviceHardware();
        h(platformVersion, manufacturerName, modelName, productName, hardwareName);

        final String packageId = clientMetadata.getAppPackageName();
        // The bundle key is left out entirely when the package name is null or empty.
        if (!TextUtils.isEmpty(packageId)) {
            b("bundle", packageId);
        }

        String additionalQueryParams = g;
        b("q", additionalQueryParams);

        // Always pass user data values even if some are empty or null
        if (MoPub.canCollectPersonalInformation()) {
            String keywords = h_3;
            if (MoPub.canCollectPersonalInformation()) {
                b("user_data_q", keywords);
            }

            if (MoPub.canCollectPersonalInformation()) {
                // When no fix is known, all four location keys are omitted.
                final Location location = LocationService.getLastKnownLocation(e);
                if (location != null) {
                    // Sent as "latitude,longitude", for example "37.5,-122.1".
                    b("ll", location.getLatitude() + ","
                            + location.getLongitude());
                    // Accuracy is truncated to an int, so 12.8 becomes "12".
                    b("lla", String.valueOf((int) location.getAccuracy()));
                    // Age of the location fix in milliseconds
                    Preconditions.checkNotNull(location);
                    // A fix taken at time 1000 and read at 4500 gives "3500".
                    b("llf",
                            String.valueOf((int) (System.currentTimeMillis() - location.getTime())));
                    b("llsdk", "1");
                }
            }
        }

        b("z", DateAndTime.getTimeZoneOffsetString());

        b("o", clientMetadata.getOrientationString());

        final Point deviceDimensions = clientMetadata.getDeviceDimensions();
        final Point appDimensions = i;
        final WindowInsets windowInsets = j;

        // Missing app dimensions count as 0, which then wins every Math.min below.
        final int appWidthDips = appDimensions != null ? appDimensions.x : 0;
        final int appHeightDips = appDimensions != null ? appDimensions.y : 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && windowInsets != null
                && windowInsets.getDisplayCutout() != null) {
            // If available, remove the DisplayCutout region from the app's width/height. This accounts
            // for any notch regions present on the device screen that might have reduced the
            // available space for the WebView.
            final DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            // For a 1080x2340 screen with a top inset of 80 and no others, the safe size is
            // 1080x2260; an app area of 1080x2200 then sends cw 1080 and ch 2200.
            final int safeScreenWidth =
                    deviceDimensions.x
                    - displayCutout.getSafeInsetLeft()
                    - displayCutout.getSafeInsetRight();
            final int safeScreenHeight =
                    deviceDimensions.y
                    - displayCutout.getSafeInsetTop()
                    - displayCutout.getSafeInsetBottom();
            b("cw", "" + Math.min(safeScreenWidth, appWidthDips));
            b("ch", "" + Math.min(safeScreenHeight, appHeightDips));

        } else {
            b("cw", "" + appWidthDips);
            b("ch", "" + appHeightDips);
        }

        b("w", "" + deviceDimensions.x);
        b("h", "" + deviceDimensions.y);

        b("sc", "" + clientMetadata.getDensity());

        final String networkOperator = clientMetadata.getNetworkOperatorForUrl();
        // The first up to three characters become mcc and the rest become mnc, so "310260" gives
        // "310" and "260", and "31" gives "31" and "". A null operator sends both as "".
        b("mcc", networkOperator == null ?
                "" : networkOperator.substring(0, Math.min(3, networkOperator.length())));
        b("mnc", networkOperator == null ?
                "" : networkOperator.substring(Math.min(3, networkOperator.length())));

        b("iso", clientMetadata.getIsoCountryCode());
        b("cn", clientMetadata.getNetworkOperatorName());
        b("ct", clientMetadata.getActiveNetworkType().toString());

        b("av", clientMetadata.getAppVersion());

        // Collect the bidding tokens of all adapter configurations as a JSON object keyed by network name
        final Context context = e;
        Preconditions.checkNotNull(context);
        final AdapterConfigurationManager adapterConfigurationManager = MoPub.e;
        // Stays null when there is no manager, the map is empty, or every token is empty, and that
        // null is what "abt" receives.
        String bidTokens = null;
        if (adapterConfigurationManager != null) {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(context);
            final Map<String, AdapterConfiguration> adapterConfigurations = adapterConfigurationManager.a;
            JSONObject tokens = null;
            if (adapterConfigurations != null && !adapterConfigurations.isEmpty()) {
                // The result looks like {"NetworkName":{"token":"..."}}; a JSONException on one
                // configuration is logged and the loop moves on to the next.
                for (AdapterConfiguration configuration : adapterConfigurations.values()) {
                    try {
                        final String biddingToken = configuration.getBiddingToken(context);
                        if (TextUtils.isEmpty(biddingToken)) {
                            continue;
                        }
                        final JSONObject token = new JSONObject();
                        token.put("token", biddingToken);
                        // Created lazily so that no tokens yield null rather than an empty "{}".
                        if (tokens == null) {
                            tokens = new JSONObject();
                        }
                        tokens.put(configuration.getMoPubNetworkName(), token);
                    } catch (JSONException exception) {
                        MoPubLog.log(MoPubLog.SdkLogEvent.ERROR,
                                "JSON parsing failed for MoPub network name: "
                                        + configuration.getMoPubNetworkName());
                    }
                }
            }
            if (tokens != null) {
                bidTokens = tokens.toString();
            }
        }
        b("abt", bidTokens);

        c();

        // l and m are checked separately, and each consent key is sent only when its own source
        // exists.
        if (l != null) {

            a("gdpr_applies", l.gdprApplies());
        }
        if (m != null) {
            a("force_gdpr_applies", m.isForceGdprApplies());
        }

        if (l != null) {
            b("current_consent_status", l.getPersonalInfoConsentStatus().getValue());
        }

        if (m != null) {
            b("consented_privacy_policy_version", m.getConsentedPrivacyPolicyVersion());
        }
        if (m != null) {
            b("consented_vendor_list_version", m.getConsentedVendorListVersion());
        }

        // Add the blocked-request record information to the AdUrl...
        final RequestRateTracker requestRateTracker = RequestRateTracker.getInstance();
        final RequestRateTracker.TimeRecord record = requestRateTracker.getRecordForAdUnit(f);
        // Backoff is reported only for a record whose block interval is at least 1 ms.
        if (record != null && record.mBlockIntervalMs >= 1) {
            b("backoff_ms", String.valueOf(record.mBlockIntervalMs));
            b("backoff_reason", record.mReason);
        }

        // Add viewability flag
        b("vv", String.valueOf(ViewabilityManager.isViewabilityEnabled()
                ? 4
                : 0));
        Preconditions.checkUiThread("getOmidVersion() must be called on the UI thread.");
        b("vver", "1.3.16-Mopub");
        //Add Hash Key in the url
        if (!TextUtils.isEmpty(k)) {
            b("ce_settings_hash_key", k);
        } else {
            b("ce_settings_hash_key", "0");
        }
        b("mr", "1");

        return f();
    }
}
