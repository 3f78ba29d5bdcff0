package measurement.config;

// Stand-in for a GMS measurement internal.
public class EngineSettings {
    public MeasurementHost host;
}
