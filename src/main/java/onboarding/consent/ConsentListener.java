/*
 * Receives consent form callbacks for a ConsentFormStep. A loaded form is shown. When the form
 * closes, its answer is stored and the step's state advances or aborts. A form error aborts.
 */
package onboarding.consent;

import prefs.PreferenceUtil;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

import wizard.Step;

public final class ConsentListener extends ConsentFormListener {
   public final ConsentFormStep formStep;

   public ConsentListener(ConsentFormStep formStep) {
      this.formStep = formStep;
   }

   @Override
   public final void onConsentFormClosed(ConsentStatus status) {
      Step step = this.formStep;
      Activity activity = step.activity;
      PreferenceUtil.getPreferences(activity);
      SharedPreferences.Editor editor;
      // Only the two explicit answers are stored under gdpr_key, true for personalized and false
      // for non-personalized, before the state advances. Any other status aborts and leaves the
      // stored value unchanged.
      switch (status) {
         case PERSONALIZED:
            editor = PreferenceUtil.getPreferences(activity).edit();
            editor.putBoolean("gdpr_key", true);
            editor.apply();
            step.state.next();
            break;
         case NON_PERSONALIZED:
            editor = PreferenceUtil.getPreferences(activity).edit();
            editor.putBoolean("gdpr_key", false);
            editor.apply();
            step.state.next();
            break;
         default:
            step.state.abort();
      }

   }

   @Override
   public final void onConsentFormError() {
      this.formStep.state.abort();
   }

   @Override
   public final void onConsentFormLoaded() {
      this.formStep.consentForm.show();
   }
}
