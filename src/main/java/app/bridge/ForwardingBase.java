/*
 * Abstract base that leaves each MeasurementSession method to its subclasses.
 */
package app.bridge;

import measurement.MeasurementSession;

public abstract class ForwardingBase implements MeasurementSession {
}
