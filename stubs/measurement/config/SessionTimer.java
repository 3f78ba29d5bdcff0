package measurement.config;

// Stand-in for a GMS measurement internal.
public class SessionTimer {
    public Object task;

    public void update(long elapsedTime, boolean force, boolean background) {
    }
}
