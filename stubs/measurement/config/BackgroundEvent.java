package measurement.config;

import com.google.android.gms.internal.ads.zx;

// Stand-in for a GMS measurement internal.
public class BackgroundEvent {
    public zx source;
    public long elapsedTime;
    public long eventTime;
}
