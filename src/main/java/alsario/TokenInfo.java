/*
 * Holds an access token's scope, type and lifetime, and tells whether the token has expired.
 */
package alsario;

import com.google.android.gms.internal.ads.Av;

import java.util.Calendar;

import app.account.CredentialBase;
import app.callbacks.CallbackHandler;

public final class TokenInfo extends CredentialBase {
    public String scope;
    public int expiresIn;
    public String tokenType;
    /**
     * milliseconds when the access token is issued
     */
    public long issuedAt;

    public TokenInfo() {
    }

    public final boolean isExpired() {
        final long now = Calendar.getInstance().getTimeInMillis();
        // expiresIn is in seconds. For example, issuedAt 1,000,000 ms with expiresIn 3600 expires
        // at 4,600,000 ms.
        return now >= issuedAt + expiresIn * 1000;
    }

    @Override
    public void accept(CallbackHandler callback) {
        // Runs the callback work on a new thread instead of the caller's.
        new Thread(new Av(this, callback, 6, false)).start();
    }
}
