// Stand-in for the consent SDK's ConsentStatus (the SDK is not served).
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED, NON_PERSONALIZED, UNKNOWN
}
