// Stand-in for the consent SDK's ConsentFormListener (the SDK is not served).
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public void onConsentFormClosed(ConsentStatus status) {
    }

    public void onConsentFormError() {
    }

    public void onConsentFormLoaded() {
    }
}
