package measurement.config;

import java.util.concurrent.atomic.AtomicBoolean;

// Stand-in for a GMS measurement internal.
public class MeasurementState {
    public final AtomicBoolean backgrounded = new AtomicBoolean();
}
