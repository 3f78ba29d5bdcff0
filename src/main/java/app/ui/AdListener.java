/*
 * Forwards ad lifecycle callbacks to one of two targets chosen by the constructor: kind 0 holds an
 * AdSettingsPanel, kind 1 a mediation listener. Each override switches on kind. The panel variant
 * reacts only in c(), by showing an error message. The mediation variant relays a() and e() to a
 * remote object, guarded by a main-thread check.
 */
package app.ui;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.c9;
import com.google.android.gms.internal.ads.ic;
import com.google.android.gms.internal.ads.wq;

import f1.j_2;

import com.google.android.gms.common.internal.Preconditions;

import net.jallanor.multiplecalendar.R;

public final class AdListener extends V0.q_2 {
    /**
     * 0 means target is an AdSettingsPanel and 1 means target is a j_2 listener; each constructor
     * sets it once.
     */
    public final int kind;
    public final Object target;

    public AdListener(AdSettingsPanel adSettingsPanel) {
        super();
        this.kind = 0;
        this.target = adSettingsPanel;
    }

    private final void noOp() {
    }

    /**
     * The adapter argument is not stored; only the mediation listener becomes the target.
     */
    public AdListener(AbstractAdViewAdapter abstractAdViewAdapter, j_2 mediationListener) {
        super();
        this.kind = 1;
        this.target = mediationListener;
    }

    @Override
    public final void a() {
        switch (kind) {
            case 0:
                return;
            default:
                wq listener = (wq) ((j_2) this.target);
                listener.getClass();
                // Throws if called off the main UI thread, so the remote call below only ever runs
                // on that thread.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                ic.b("Adapter called onAdClosed.");
                // A RemoteException from the remote object is logged and swallowed, so the failure
                // never propagates to the caller.
                try {
                    ((c9) listener.b).zzf();
                    return;
                } catch (RemoteException e) {
                    ic.i("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    @Override
    public void c() {
        switch (kind) {
            case 0:
                AdSettingsPanel panel = (AdSettingsPanel) this.target;
                // Only the panel variant handles c(); it shows the show-failed message under the
                // ad-free title.
                panel.showMessage(R.string.ad_free_title, R.string.ad_show_failed);
                return;
            default:
                return;
        }
    }

    @Override
    public final void e() {
        switch (kind) {
            case 0:
                ((AdSettingsPanel) this.target).getClass();
                return;
            default:
                wq listener = (wq) ((j_2) this.target);
                listener.getClass();
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                ic.b("Adapter called onAdOpened.");
                try {
                    ((c9) listener.b).zzp();
                    return;
                } catch (RemoteException e) {
                    ic.i("#007 Could not call remote method.", e);
                    return;
                }
        }
    }
}
