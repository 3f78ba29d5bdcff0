/*
 * Builds the form-encoded body that trades an authorization code for tokens. The caller sets code
 * before the task runs. The client id and redirect URI are added each time the body is built, and
 * the values go in without URL encoding.
 */
package alsario;

import app.work.HttpRequestTask;

import app.api.ApiConverter;

public final class AuthCodeRequest extends HttpRequestTask {
    public String code;

    public AuthCodeRequest(Object state, int kind) {
        super(state, kind);
    }

    @Override
    public String getRequestBody() {
        final String CLIENT_ID = "YOUR_CLIENT_ID";
        final String REDIRECT_URI = ApiConverter.redirectUri;

        return "client_id=" +
                CLIENT_ID +
                "&redirect_uri=" +
                REDIRECT_URI +
                "&code=" +
                code + "&grant_type=authorization_code";
    }
}
