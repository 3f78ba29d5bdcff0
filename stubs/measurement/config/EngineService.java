package measurement.config;

// Stand-in for a GMS measurement internal.
public class EngineService {
    public EngineService(MeasurementEngine engine, int kind) {
    }

    public void initialize() {
    }
}
