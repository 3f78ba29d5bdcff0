// Stand-in for the consent SDK's ConsentForm: a plain dialog offering personalised or non-personalised ads.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class ConsentForm {
    public final Context context;
    public final ConsentFormListener listener;

    public ConsentForm(Context context, ConsentFormListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        // Reports the form loaded at once, inside the call, and fetches nothing; the SDK's form
        // first loads its web page and reports later.
        this.listener.onConsentFormLoaded();
    }

    // closing without a choice reports UNKNOWN
    public void show() {
        new AlertDialog.Builder(this.context)
                .setTitle("Ad personalisation")
                .setMessage("May the ads you see be personalised?")
                .setPositiveButton("Personalised ads", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConsentFormClosed(ConsentStatus.PERSONALIZED);
                    }
                })
                .setNegativeButton("Non-personalised ads", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConsentFormClosed(ConsentStatus.NON_PERSONALIZED);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onConsentFormClosed(ConsentStatus.UNKNOWN);
                    }
                })
                .show();
    }
}
