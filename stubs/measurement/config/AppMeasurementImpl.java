package measurement.config;

import android.content.Context;

import measurement.TrackingSession;

/** Stand-in for the measurement scion and its components; nothing in the app starts measurement. */
public class AppMeasurementImpl {
    static AppMeasurementImpl instance;
    public final Context context;
    public AnalyticsLogger logger = new AnalyticsLogger();
    public MeasurementConfig config = new MeasurementConfig();
    public MeasurementWorker worker = new MeasurementWorker();
    public MeasurementState state = new MeasurementState();
    public AppMeasurementCore core = new AppMeasurementCore();
    public TrackingSession session = new TrackingSession();
    public final AppInfo appInfo = new AppInfo();

    public static class AppInfo {
        public String appId;

        public String getAppId() {
            return appId;
        }
    }

    public AppMeasurementImpl(Context context) {
        this.context = context;
        core.context = this;
    }

    public static synchronized AppMeasurementImpl getInstance(Context context, Object options, Long initTime) {
        // options and initTime are ignored here; only the first call's context is used.
        if (instance == null) {
            instance = new AppMeasurementImpl(context.getApplicationContext());
        }
        return instance;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    // The checks below throw when a component is missing.
    public static void verify(AnalyticsLogger logger) {
        ensureInitialized(logger);
    }

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureStarted(Object component) {
        // Only a null check, like ensureInitialized; no started or active state is tracked.
        ensureInitialized(component);
    }

    public static void ensureActive(Object component) {
        ensureInitialized(component);
    }

    public static void checkComponent(Object component) {
        ensureInitialized(component);
    }

    public static void initialize(Object component) {
        ensureInitialized(component);
    }
}
