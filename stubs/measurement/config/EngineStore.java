package measurement.config;

// Stand-in for a GMS measurement internal.
public class EngineStore {
    public EngineStore(MeasurementEngine engine) {
    }

    public void initialize() {
    }

    public void open() {
    }
}
