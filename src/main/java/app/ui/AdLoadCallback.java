/*
 * Receives the result of the ad load started by the panel's button. On failure it shows a
 * load-failed message. On success it attaches an AdListener to the loaded ad and passes the panel
 * context and an AdSettingsHelper to ad.b. Both paths hide the loading indicator that the click
 * handler made visible.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.kb;

import app.work.AdSettingsHelper;

import net.jallanor.multiplecalendar.R;

public final class AdLoadCallback extends e1.b_2 {
    public final AdSettingsPanel owner;

    public AdLoadCallback(AdSettingsPanel adSettingsPanel) {
        this.owner = adSettingsPanel;
    }

    @Override
    public final void b(V0.i_2 error) {
        AdSettingsPanel panel = this.owner;
        panel.showMessage(R.string.ad_free_title, R.string.ad_load_failed);
        ((LinearLayout) panel.view.findViewById(R.id.ad_free_loading)).setVisibility(View.INVISIBLE);
    }

    @Override
    public final void d(Object obj) {
        kb ad = (kb) obj;
        AdSettingsPanel panel = this.owner;
        panel.getClass();
        AdListener listener = new AdListener(panel);
        ad.c.a = listener;
        AdSettingsHelper rewardListener = new AdSettingsHelper(panel);
        ad.b(panel.context, rewardListener);
        ((LinearLayout) panel.view.findViewById(R.id.ad_free_loading)).setVisibility(View.INVISIBLE);
    }
}
