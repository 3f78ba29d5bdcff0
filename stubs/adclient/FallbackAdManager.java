package adclient;

// Stand-in for the Mobile Ads manager used when the SDK is absent.
public class FallbackAdManager {
    public AdLoadListener listener;
}
