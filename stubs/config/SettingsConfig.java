package config;

// Stand-in for datatransport's Clock.
public class SettingsConfig {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
