package measurement.config;

// Stand-in for a GMS measurement internal.
public class EngineWorker {
    public EngineWorker(MeasurementEngine engine) {
    }

    public void initialize() {
    }
}
