package store;

/** Stand-in for the Crashlytics settings. */
public class Settings {
}
