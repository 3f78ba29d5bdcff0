package app.ui;

import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.kb;

import app.work.AdSettingsHelper;

/**
 * Handles the result of the load started by the AdSettingsPanel button. Both outcomes hide the
 * layout shown at the start of the load.
 */
public final class AdLoadCallback extends e1.b_2 {
    public final AdSettingsPanel owner;

    public AdLoadCallback(AdSettingsPanel adSettingsPanel) {
        this.owner = adSettingsPanel;
    }

    @Override
    public final void b(V0.i_2 error) {
        AdSettingsPanel panel = this.owner;
        panel.showMessage(2131755318, 2131755098);
        ((LinearLayout) panel.view.findViewById(2131231197)).setVisibility(4);
    }

    @Override
    public final void d(Object obj) {
        kb ad = (kb) obj;
        AdSettingsPanel panel = this.owner;
        panel.getClass();
        AdListener listener = new AdListener(panel);
        // The listener is attached before b() is called, so callbacks raised during b() reach the
        // panel.
        ad.c.a = listener;
        AdSettingsHelper rewardListener = new AdSettingsHelper(panel);
        ad.b(panel.context, rewardListener);
        ((LinearLayout) panel.view.findViewById(2131231197)).setVisibility(4);
    }
}
