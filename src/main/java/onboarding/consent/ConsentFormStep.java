/*
 * First onboarding step. execute requests a consent information update for one publisher id, and
 * an AdSettingsHelper wrapping this step receives the response.
 */
package onboarding.consent;

import app.work.AdSettingsHelper;

import app.state.ScreenState;

import android.app.Activity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;

import wizard.Step;

public final class ConsentFormStep extends Step {
   /**
    * ConsentListener calls show on this field when the form loads, so the field must be assigned
    * before then.
    */
   public ConsentForm consentForm;

   public ConsentFormStep(Activity activity, ConsentPage page, ScreenState state) {
      super(activity, page, state);
   }

   @Override
   public final void execute() {
      ConsentInformation information = ConsentInformation.getInstance(this.activity);
      AdSettingsHelper listener = new AdSettingsHelper(this);
      information.requestConsentInfoUpdate(new String[]{"pub-0000000000000000"}, listener);
   }
}
