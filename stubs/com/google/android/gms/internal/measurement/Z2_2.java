package com.google.android.gms.internal.measurement;

/** Stand-in for a measurement boolean phenotype flag; reads its default, false. */
public final class Z2_2 {
    public static final Z2_2 a = new Z2_2();

    public Object b() {
        return Boolean.FALSE;
    }
}
