/*
 * Holds, unchanged after construction, the client id, scope, redirect, token, authorization and
 * logout URLs, an endpoint, user agent and timeout for a sign-in service. Arguments are stored as
 * given, with no checks, so nulls are kept.
 */
package config;

import app.endpoint.DefaultEndpoint;
import app.endpoint.Endpoint;

public final class AuthConfig {
    public final String clientId;
    public final String accessScope;
    public final String redirectUri;
    public final String tokenUrl;
    public final Endpoint endpoint;
    public final String authUrl;
    public final String logoutUrl;
    public final String userAgent;
    public final int timeoutSeconds;

    public AuthConfig(
            String clientId,
            String accessScope,
            String redirectUri,
            String tokenUrl,
            DefaultEndpoint endpoint,
            String authUrl,
            String logoutUrl,
            String userAgent,
            int timeoutSeconds) {
        this.clientId = clientId;
        this.accessScope = accessScope;
        this.redirectUri = redirectUri;
        this.tokenUrl = tokenUrl;
        // The constructor takes a DefaultEndpoint but exposes it through the wider Endpoint type.
        this.endpoint = endpoint;
        this.authUrl = authUrl;
        this.logoutUrl = logoutUrl;
        this.userAgent = userAgent;
        this.timeoutSeconds = timeoutSeconds;
    }
}
