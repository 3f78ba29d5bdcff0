package transport;

import android.content.Context;

import config.SettingsConfig;

// Stand-in for datatransport's CreationContext: what a backend factory builds a backend from.
public final class BackendRequest {
    public final Context context;
    public final SettingsConfig wallClock;
    public final SettingsConfig monotonicClock;
    public final String name;

    public BackendRequest(Context context, SettingsConfig wallClock, SettingsConfig monotonicClock, String name) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.name = name;
    }
}
