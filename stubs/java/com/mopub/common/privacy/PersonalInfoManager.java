package com.mopub.common.privacy;

/**
 * Stand-in for MoPub, an ad service that can't be had here: whether GDPR applies (null when unknown) and the user's consent status.
 */
public class PersonalInfoManager {
    public Boolean gdprApplies;
    public ConsentStatus consentStatus = ConsentStatus.UNKNOWN;

    public Boolean gdprApplies() {
        return gdprApplies;
    }

    public ConsentStatus getPersonalInfoConsentStatus() {
        return consentStatus;
    }

    public enum ConsentStatus {
        /**
         * MoPub also has POTENTIAL_WHITELIST and DNT.
         */
        EXPLICIT_YES, EXPLICIT_NO, UNKNOWN;

        public String getValue() {
            return name().toLowerCase();
        }
    }
}
