package V0;

import android.os.Bundle;

import app.work.AdSettingsHelper;

/** Stand-in for the Mobile Ads AdRequest, built from its builder (AdSettingsHelper kind 18). */
public final class d_2 {
    // network extras such as npa=1 (non-personalised ads); null when none were added
    public final Bundle extras;

    public d_2(AdSettingsHelper builder) {
        this.extras = builder.extras;
    }
}
