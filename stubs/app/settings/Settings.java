package app.settings;

/** Stand-in for Crashlytics' feature-flag settings data. */
public class Settings {
    public boolean enabled;
    public boolean hidden;
    public boolean locked;
}
