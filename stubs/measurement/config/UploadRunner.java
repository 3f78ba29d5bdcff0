package measurement.config;

// Stand-in for a GMS measurement internal.
public class UploadRunner {
    public final MeasurementEngine engine;

    public UploadRunner(MeasurementEngine engine) {
        this.engine = engine;
    }
}
