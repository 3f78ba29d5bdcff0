package measurement.config;

// Stand-in for a GMS measurement internal.
public class MeasurementEngine {
    public EngineMonitor monitor;
    public EngineStore store;
    public MeasurementHost host;
    public UploadState uploadState;
    public UploadComponent uploadComponent;
    public EngineService service;
    public EngineWorker worker;
    public UploadRunner uploadRunner;
    public int initializedCount;
    public int expectedCount;
    public boolean initialized;
    public final EngineSettings settings = new EngineSettings();
    public AnalyticsLogger logger;

    public MeasurementEngine getScheduler() {
        return this;
    }

    /**
     * No thread check is made here.
     */
    public void assertOnThread() {
    }

    public EngineSettings getSettings() {
        return settings;
    }

    public AnalyticsLogger getLogger() {
        return logger;
    }

    public Object getClock() {
        return this;
    }

    /**
     * Empty: no upload is scheduled.
     */
    public void scheduleUpload() {
    }

    public static void requireComponent(EngineStore store) {
        if (store == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }
}
