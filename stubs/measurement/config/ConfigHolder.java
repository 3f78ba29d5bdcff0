package measurement.config;

import android.content.SharedPreferences;

/** Stand-in for the measurement config store that owns a preferences file. */
public class ConfigHolder {
    public SharedPreferences preferences;

    public SharedPreferences getPreferences() {
        return preferences;
    }

    // a stored config value of an app, or null
    public Object lookup(String appId, String key) {
        return null;
    }
}
