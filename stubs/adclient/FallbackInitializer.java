package adclient;

import com.google.android.gms.internal.ads.g8;

// Stand-in for the Mobile Ads initializer used when the SDK is absent.
public class FallbackInitializer {
    public g8 callback;
}
