package measurement.config;

import android.os.Bundle;

/** Stand-in for the measurement on-event listener. */
public interface EventListener {
    void onEvent(long timestamp, Bundle params, String origin, String name);
}
