package com.mopub.common.privacy;

/**
 * Stand-in for MoPub, an ad service that can't be had here: the consent the user gave: whether GDPR is forced, and the versions consented to.
 */
public class ConsentData {
    /**
     * An interface in MoPub; here plain fields.
     */
    public boolean forceGdprApplies;
    public String privacyPolicyVersion;
    public String vendorListVersion;

    public boolean isForceGdprApplies() {
        return forceGdprApplies;
    }

    public String getConsentedPrivacyPolicyVersion() {
        return privacyPolicyVersion;
    }

    public String getConsentedVendorListVersion() {
        return vendorListVersion;
    }
}
