package app.work;

// Stand-in for SdkExtensions.getExtensionVersion lookups (R, S, T, AD_SERVICES); no extensions here.
public final class StartupHelper {
    public static int init() {
        return 0;
    }

    public static int prepare() {
        return 0;
    }

    public static int load() {
        return 0;
    }

    public static int warmUp() {
        return 0;
    }
}
