package measurement;

/** Stand-in for the measurement session store. */
public class TrackingSession {
    public void flush() {
    }
}
