package com.google.android.gms.internal.measurement;

/** Stand-in for a measurement phenotype flag holder (b.a.zza = make sure the flags are loaded). */
public final class d3_2 {
    public static final d3_2 b = new d3_2();
    public final d3_2 a = this;

    public void zza() {
    }
}
