package com.google.android.gms.internal.measurement;

/** Stand-in for a measurement phenotype flag holder (b.a.zza = make sure the flags are loaded). */
public final class X2 {
    public static final X2 b = new X2();
    public final X2 a = this;

    public void zza() {
    }
}
