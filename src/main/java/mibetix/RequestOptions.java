/*
 * Mutable bundle of request settings with three ways to build it: the defaults, a field-by-field
 * copy of another instance, or a wrapper around a source object. accumulate then updates
 * removeHist and flags in place.
 */
package mibetix;

import com.google.android.gms.internal.ads.eD;

public final class RequestOptions {
    public boolean removeHist;
    public int flags;
    public int navHistSize;
    public boolean clearSession;
    public int mode;
    public boolean closeWnd;
    public Object removeAds;
    public RequestOptions() {
        removeHist = false;
        flags = -1;
        navHistSize = 0;
        clearSession = false;
        mode = 1;
        closeWnd = false;
    }
    /**
     * removeAds is copied as a reference, so both instances share the same object.
     */
    public RequestOptions(RequestOptions optionsA) {
        removeHist = optionsA.removeHist;
        flags = optionsA.flags;
        navHistSize = optionsA.navHistSize;
        clearSession = optionsA.clearSession;
        mode = optionsA.mode;
        removeAds = optionsA.removeAds;
        closeWnd = optionsA.closeWnd;
    }
    /**
     * Only removeAds is set here, so flags and mode start at 0 rather than the -1 and 1 of the
     * no-argument constructor.
     */
    public RequestOptions(eD source) {
        removeAds = source;
    }
    /**
     * removeHist becomes true only when n OR its current bit equals exactly 1. n=1 gives true; n=0
     * keeps a true flag; n=3 gives false even when the flag was true. flags grows by n, so from
     * -1, accumulate(1) gives 0.
     */
    public void accumulate(int n) {
        boolean newRemoveHist = false;
        if (1 == (n | (removeHist ? 1 : 0))) {
            newRemoveHist = true;
        }
        removeHist = newRemoveHist;
        flags += n;
    }
}
