/*
 * Requests new tokens with a refresh token and merges the answer into an existing TokenInfo before
 * passing it on. Callers set refreshToken, listener and tokenResult before the task runs. As its
 * own TokenCallback, it receives the response, updates tokenResult in place and forwards it to
 * listener.
 */
package alsario;

import app.account.CredentialBase;
import app.work.HttpRequestTask;

import app.api.ApiConverter;

public final class RefreshTokenRequest extends HttpRequestTask
        implements TokenCallback {
    public RefreshTokenRequest(Object state, int kind) {
        super(state, kind);
    }

    public String refreshToken;

    public TokenCallback listener;

    public TokenInfo tokenResult;

    @Override
    public String getRequestBody() {
        final String CLIENT_ID = "YOUR_CLIENT_ID";
        final String REDIRECT_URI = ApiConverter.redirectUri;

        return "client_id=" +
                CLIENT_ID +
                "&refresh_token=" +
                refreshToken +
                "&redirect_uri=" +
                REDIRECT_URI + "&grant_type=refresh_token";
    }

    @Override
    public void onTokenReceived(CredentialBase newTokenResult) {
        // The result must be a TokenInfo, or the cast throws. Token type, scope and access token
        // keep their old values when the response leaves them null. Expiry, refresh token, user id
        // and issue time are always replaced, even by null or zero.
        TokenInfo newTokenInfo = (TokenInfo) newTokenResult;
        if (newTokenInfo.tokenType != null) {
            tokenResult.tokenType = newTokenInfo.tokenType;
        }
        if (newTokenInfo.scope != null) {
            tokenResult.scope = newTokenInfo.scope;
        }
        tokenResult.expiresIn = newTokenInfo.expiresIn;

        if (newTokenInfo.accessToken != null) {
            tokenResult.accessToken = newTokenInfo.accessToken;
        }
        tokenResult.refreshToken = newTokenInfo.refreshToken;
        tokenResult.userId = newTokenInfo.userId;
        tokenResult.issuedAt = newTokenInfo.issuedAt;
        // The listener gets the new response object, not the merged tokenResult.
        if (listener != null) {
            listener.onTokenReceived(newTokenResult);
        }
    }

    @Override
    public void onCancelled() {
        if (listener != null) {
            listener.onCancelled();
        }
    }
}
