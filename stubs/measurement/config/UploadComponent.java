package measurement.config;

// Stand-in for a GMS measurement internal.
public class UploadComponent {
    public UploadComponent(MeasurementEngine engine) {
    }

    public void initialize() {
    }
}
