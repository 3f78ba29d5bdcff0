// Stand-in for the consent SDK's ConsentInfoUpdateListener (the SDK is not served).
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus status);

    void onFailedToUpdateConsentInfo(String reason);
}
