package com.google.android.gms.measurement.internal;

/** Stand-in for the measurement dynamite service (a = scion); not registered anywhere. */
public class AppMeasurementDynamiteService {
    public K1.i0_2 a;
}
