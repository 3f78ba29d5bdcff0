package app.api;

/**
 * Microsoft sign-in values: the scope and the redirect URI, which UrlEncodingSetup URL-encodes
 * once. The three endpoint URLs are settings (system properties) that default to
 * the real services; the start and the tests point them at the local stand-in.
 */
public final class ApiConverter {
    public static String scope = "offline_access Calendars.ReadWrite User.Read";
    public static String redirectUri = "https://login.microsoftonline.com/common/oauth2/nativeclient";
    public static ApiConverter instance;

    public static String authorizeUrl = System.getProperty("ms.authorize.url", "https://login.microsoftonline.com/common/oauth2/v2.0/authorize");
    public static String tokenUrl = System.getProperty("ms.token.url", "https://login.live.com/oauth20_token.srf");
    public static String graphUrl = System.getProperty("ms.graph.url", "https://graph.microsoft.com/v1.0");

    public final int kind;

    public ApiConverter(int kind) {
        this.kind = kind;
    }
}
