package measurement.config;

// Stand-in for a GMS measurement internal.
public class ActivityTracker {
    public Object impl;
    public SessionTimer sessionTimer;

    public void checkThread() {
    }
}
