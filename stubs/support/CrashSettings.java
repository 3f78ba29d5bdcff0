package support;

/** Stand-in for the Crashlytics settings provider. */
public class CrashSettings {
}
