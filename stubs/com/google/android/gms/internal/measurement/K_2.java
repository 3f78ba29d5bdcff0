package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement bundle receiver. */
public interface K_2 {
}
