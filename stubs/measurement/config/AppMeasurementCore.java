package measurement.config;

import android.os.Bundle;

/** Stand-in for the measurement event core (context = its AppMeasurementImpl); events are dropped. */
public class AppMeasurementCore {
    public Object context;

    public void logEvent(String name, String category, long timestamp, Bundle params, boolean fromApp,
            boolean callbacks, boolean checks) {
    }

    public void logEvent(long timestamp, Bundle params, String origin, String name) {
    }
}
