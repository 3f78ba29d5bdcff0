/*
 * Stores a request type, a url value and a delay in milliseconds, then hands all three to the d
 * method of whichever object zza receives.
 */
package app.ads2;

import com.google.android.gms.internal.ads.Rl;
import com.google.android.gms.internal.ads.oD;
import com.google.android.gms.internal.ads.pD;

public final class UrlRequest implements Rl {

    public int requestType;
    public Object url;
    public long delayMillis;

    public UrlRequest(int requestType, oD url, long delayMillis) {
        this.requestType = requestType;
        this.url = url;
        this.delayMillis = delayMillis;
    }

    public UrlRequest() {
    }


    /**
     * The argument must be a pD and url must be an oD, or a cast fails.
     */
    @Override
    public void zza(Object object) {
        ((pD) object).d((oD) url, requestType, delayMillis);
    }
}
