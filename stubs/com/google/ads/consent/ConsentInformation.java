// Stand-in for the consent SDK's ConsentInformation: no consent server, so every update reports UNKNOWN (a form is needed).
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation();
    }

    // answers on the main thread, as the SDK does
    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
            }
        });
    }
}
