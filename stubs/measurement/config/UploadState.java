package measurement.config;

// Stand-in for a GMS measurement internal.
public class UploadState {
    public final TimestampPref firstTime = new TimestampPref();

    public UploadState(MeasurementEngine engine) {
    }

    public void initialize() {
    }
}
