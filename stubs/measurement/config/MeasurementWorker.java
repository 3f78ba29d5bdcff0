package measurement.config;

/** Stand-in for the measurement worker thread. */
public class MeasurementWorker {
    public void checkState() {
    }
}
