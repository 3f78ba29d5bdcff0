package measurement.config;

// Stand-in for a GMS measurement internal.
public class EngineMonitor {
    public EngineMonitor(MeasurementEngine engine) {
    }
}
