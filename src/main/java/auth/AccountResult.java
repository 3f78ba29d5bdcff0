/*
 * Wraps a chosen account name as a credential, using that name for the access token, refresh token
 * and user id alike. accept posts its callback work to the main thread's looper.
 */
package auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.Av;

import app.account.CredentialBase;
import app.callbacks.CallbackHandler;

public final class AccountResult extends CredentialBase {
    public final String account;

    public AccountResult(String account) {
        this.account = account;
        accessToken = account;
        refreshToken = account;
        userId = account;
    }

    @Override
    public void accept(CallbackHandler callback) {
        new Handler(Looper.getMainLooper()).post(new Av(this, callback, 4, false));
    }
}
