package com.google.android.gms.internal.measurement;

/** Stand-in for a measurement phenotype flag holder (zza = make sure the flags are loaded). */
public final class I2 {
    public static final I2 b = new I2();

    public void zza() {
    }
}
