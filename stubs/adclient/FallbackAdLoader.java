package adclient;

// Stand-in for the Mobile Ads loader used when the SDK is absent.
public class FallbackAdLoader {
    public final Builder builder = new Builder();

    public static class Builder {
        public AdLoadListener listener;
    }
}
