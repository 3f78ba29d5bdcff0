package app.work;

import alsario.TokenCallback;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import app.account.AccountEntry;
import app.account.AccountStore;
import app.account.CredentialBase;
import app.settings.menu.BackupPreferenceFragment;
import app.core.EventLogger;
import app.ui.AdConfig;
import app.ui.AdSettingsPanel;

import java.util.ArrayList;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import onboarding.consent.ConsentFormStep;
import onboarding.consent.ConsentListener;

/**
 * Shared helper whose job depends on target: for a BackupPreferenceFragment it stores the signed-in
 * account; for the editor it is the save callback (callback.SaveCallback); other owners add their
 * own branches. With no target it converts dp to pixels.
 */
public class AdSettingsHelper implements TokenCallback, ConsentInfoUpdateListener, OnUserEarnedRewardListener {
    public Object target;
    public int kind;
    public DisplayMetrics displayMetrics;
    // Kind 18 builds an ad request: its network extras (npa).
    public Bundle extras;

    public AdSettingsHelper() {
    }

    public AdSettingsHelper(int kind) {
        this.kind = kind;
    }

    public AdSettingsHelper(Object target) {
        this.target = target;
    }

    public int toPixels(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    @Override
    public void onTokenReceived(CredentialBase credential) {
        if (target instanceof BackupPreferenceFragment) {
            // The account id is the user id: the account name for Google, user_id for Microsoft.
            final BackupPreferenceFragment page = (BackupPreferenceFragment) target;
            AccountStore store = new AccountStore(page.activity, 0);
            ArrayList accounts = store.loadAccounts();
            accounts.add(new AccountEntry((String) credential.userId, credential));
            store.saveAccounts(accounts);
            // Back to the account list, on the UI thread (a Microsoft sign-in ends on a worker).
            page.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (page.activity.screenManager.currentScreen() == page) {
                        page.activity.screenManager.popBackStack();
                    }
                }
            });
        }
    }

    @Override
    public void onCancelled() {
    }

    // Consent step: a form is needed until the user has chosen; the form's answer goes to ConsentListener.
    @Override
    public void onConsentInfoUpdated(ConsentStatus status) {
        ConsentFormStep step = (ConsentFormStep) target;
        if (status == ConsentStatus.UNKNOWN) {
            step.consentForm = new ConsentForm(step.activity, new ConsentListener(step));
            step.consentForm.load();
        } else {
            step.state.next();
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String reason) {
        ((ConsentFormStep) target).state.abort();
    }

    // Analytics-connector role (ListenerAdapter): no analytics runs in the app, so nothing is kept.
    public void addEventListener(measurement.config.EventListener listener) {
    }

    public void addExtras(Bundle extras) {
        this.extras = extras;
    }

    // Rewarded ad on AdSettingsPanel: ads stay hidden for 7 days from now, and the banner goes.
    @Override
    public void onUserEarnedReward() {
        if (target instanceof AdSettingsPanel) {
            AdConfig.setTimestamp(System.currentTimeMillis() + 7L * 24 * 60 * 60 * 1000);
            EventLogger.releaseInstance();
        }
    }
}
