/*
 * Tests the ad request URL that WebViewAdUrlGenerator builds. generate() sets fields on the
 * generator and parses its URL string for a fixed host, and each test asserts query parameters.
 * The first test covers the request and device values and the adapter tokens, and checks that
 * consent and backoff parameters are absent. The second adds a display cutout, consent objects and
 * rate-tracker records, and checks the size cap and the extra parameters.
 */
package com.mopub.mobileads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Point;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import com.mopub.common.AdapterConfiguration;
import com.mopub.common.AdapterConfigurationManager;
import com.mopub.common.MoPub;
import com.mopub.common.privacy.ConsentData;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.network.RequestRateTracker;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewAdUrlGeneratorTest {

    final Context context = RuntimeEnvironment.getApplication();
    final WebViewAdUrlGenerator generator = new WebViewAdUrlGenerator(context);

    Uri generate() {
        generator.f = "unit-1";
        generator.i = new Point(400, 500);
        // The URL is parsed with Uri so each parameter can be read back decoded.
        return Uri.parse(generator.generateUrlString("ads.example.test"));
    }

    @Test
    public void urlCarriesTheRequestAndTheDevice() throws Exception {
        // The operator string "310260" is expected to split into mcc "310", its first three
        // digits, and mnc "260", the rest.
        shadowOf(context.getSystemService(TelephonyManager.class)).setNetworkOperator("310260");
        MoPub.e = new AdapterConfigurationManager();
        MoPub.e.a.put("A", new AdapterConfiguration("net-a", "token-a"));
        // This configuration has an empty token. The "abt" assertion below expects only "net-a",
        // so it is left out.
        MoPub.e.a.put("B", new AdapterConfiguration("net-b", ""));
        Uri url = generate();
        assertEquals("https", url.getScheme());
        assertEquals("ads.example.test", url.getHost());
        assertEquals("/m/ad", url.getPath());
        assertEquals("6", url.getQueryParameter("v"));
        assertEquals("unit-1", url.getQueryParameter("id"));
        assertEquals("android", url.getQueryParameter("os"));
        assertEquals("400", url.getQueryParameter("cw"));
        assertEquals("500", url.getQueryParameter("ch"));
        assertEquals("310", url.getQueryParameter("mcc"));
        assertEquals("260", url.getQueryParameter("mnc"));
        assertEquals("{\"net-a\":{\"token\":\"token-a\"}}", new JSONObject(url.getQueryParameter("abt")).toString());
        for (String absent : new String[]{"gdpr_applies", "force_gdpr_applies", "current_consent_status",
                "consented_privacy_policy_version", "consented_vendor_list_version", "backoff_ms"}) {
            assertNull(absent, url.getQueryParameter(absent));
        }
    }

    @Test
    public void cutoutCapsTheAppSizeAndPresentObjectsAddTheirParameters() {
        generator.j = new WindowInsets.Builder()
                .setDisplayCutout(new DisplayCutout(Insets.of(10, 80, 10, 0), null, null, null, null)).build();
        generator.l = new PersonalInfoManager();
        generator.l.gdprApplies = true;
        generator.l.consentStatus = PersonalInfoManager.ConsentStatus.EXPLICIT_YES;
        generator.m = new ConsentData();
        generator.m.privacyPolicyVersion = "3";
        generator.m.vendorListVersion = "7";
        RequestRateTracker.getInstance().records.put("unit-1", new RequestRateTracker.TimeRecord(0, "none"));
        Uri url = generate();
        DisplayMetrics screen = context.getResources().getDisplayMetrics();
        // Width is the smaller of the screen width minus 20 and 400. On a 320-pixel-wide screen,
        // for example, that gives 300.
        assertEquals("" + Math.min(screen.widthPixels - 20, 400), url.getQueryParameter("cw"));
        assertEquals("" + Math.min(screen.heightPixels - 80, 500), url.getQueryParameter("ch"));
        assertEquals("1", url.getQueryParameter("gdpr_applies"));
        assertEquals("0", url.getQueryParameter("force_gdpr_applies"));
        // The consent status is expected in lower case, as "explicit_yes".
        assertEquals("explicit_yes", url.getQueryParameter("current_consent_status"));
        assertEquals("3", url.getQueryParameter("consented_privacy_policy_version"));
        assertEquals("7", url.getQueryParameter("consented_vendor_list_version"));
        // A record with 0 adds no backoff parameters.
        assertNull(url.getQueryParameter("backoff_ms"));

        RequestRateTracker.getInstance().records.put("unit-1", new RequestRateTracker.TimeRecord(1, "rate limited"));
        url = generate();
        // Once the record holds 1, both backoff_ms and backoff_reason appear.
        assertEquals("1", url.getQueryParameter("backoff_ms"));
        assertEquals("rate limited", url.getQueryParameter("backoff_reason"));
    }
}
