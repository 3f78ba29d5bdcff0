/*
 * Starts an account sign-in from a host activity and turns the returned activity result into a
 * TokenCallback call. startSignIn stores the callback in target and launches either the system
 * account chooser or the login activity. onActivityResult then reads the result for the matching
 * request code. A chooser result becomes an AccountResult at once, while a login result starts an
 * authorization-code request on a background thread. exchangeRefreshToken is a separate static
 * path for renewing tokens.
 */
package auth;

import app.activity.ActivityResultHandler;

import app.work.AdSettingsHelper;

import alsario.AuthCodeRequest;
import alsario.RefreshTokenRequest;
import alsario.TokenCallback;
import alsario.TokenInfo;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import net.jallanor.multiplecalendar.cloud.microsoft.AlsaRioActivity;

/**
 * Starts sign-in through an activity result. accountKind 0 opens the Google account chooser; any
 * other value opens the OneDrive login activity.
 */
public final class AuthFlow extends ActivityResultHandler {
    public final int accountKind;

    public AuthFlow(Activity activity, int accountKind) {
        super(activity);
        this.accountKind = accountKind;
    }

    /**
     * The callback must also implement TokenCallback, because onActivityResult casts target to it.
     */
    public void startSignIn(AdSettingsHelper callback) {
        switch (accountKind) {
            case 0:
                target = callback;
                AccountManager am = AccountManager.get(activity);
                // Lists only accounts of type com.google. Passing false means the chooser need not
                // prompt when exactly one such account exists.
                Intent intent = AccountManager.newChooseAccountIntent(null, null, new String[] {"com.google"}, false, null, null, null, null);
                activity.startActivityForResult(intent, REQCODE_GOOGLE);
                return;
            default:
                target = callback;
                activity.startActivityForResult(new Intent(activity, AlsaRioActivity.class), REQCODE_ONEDRIVE);
                return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on accountKind, not requestCode, so a result carrying the other request code
        // falls through to that branch's failure path.
        switch (this.accountKind) {
            case 0:
                TokenCallback googleListener = (TokenCallback) target;
                // In the chooser branch, any failure returns without calling onCancelled: a wrong
                // request code, a non-OK result, missing data, or a missing or empty name.
                if (googleListener != null && requestCode == REQCODE_GOOGLE) {
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            String account = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                            if (account != null) {
                                if (!account.isEmpty()) {
                                    googleListener.onTokenReceived(new AccountResult(account));
                                    return;
                                }
                            }
                        }
                    }
                }
                return;
            default:
                TokenCallback oneDriveListener = (TokenCallback) target;
                if (oneDriveListener != null && requestCode == REQCODE_ONEDRIVE) {
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            // A missing code extra leaves code null, and the request still starts.
                            String code = data.getStringExtra("code");
                            AuthCodeRequest requester = new AuthCodeRequest(oneDriveListener, 1);
                            requester.code = code;
                            new Thread(requester).start();
                            return;
                        }
                    }
                }
                // Only the login branch reports cancellation: for a wrong request code, a non-OK
                // result or missing data.
                if (oneDriveListener != null) {
                    oneDriveListener.onCancelled();
                }
                return;
        }
    }

    /**
     * Request codes that tell the two launches apart in onActivityResult.
     */
    public static final int REQCODE_GOOGLE = 100;
    public static final int REQCODE_ONEDRIVE = 200;

    /**
     * Renews the tokens in info on a background thread. info is updated in place before listener
     * is told.
     */
    public static void exchangeRefreshToken(TokenInfo info, TokenCallback listener) {
        String oldRefreshToken = (String) info.refreshToken;
        RefreshTokenRequest requester = new RefreshTokenRequest(listener, 1);
        requester.refreshToken = oldRefreshToken;
        requester.listener = listener;
        requester.tokenResult = info;
        // the request reports its result to itself, which then updates the token and notifies the listener
        requester.state = requester;
        new Thread(requester).start();
    }
}
