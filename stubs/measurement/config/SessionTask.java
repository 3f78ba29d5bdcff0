package measurement.config;

// Stand-in for a GMS measurement internal.
public class SessionTask {
    public void cancel() {
    }
}
