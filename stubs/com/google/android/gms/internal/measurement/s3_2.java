package com.google.android.gms.internal.measurement;

/** Stand-in for a measurement phenotype flag holder (zza = make sure the flags are loaded). */
public final class s3_2 {
    public static final s3_2 b = new s3_2();

    public void zza() {
    }
}
