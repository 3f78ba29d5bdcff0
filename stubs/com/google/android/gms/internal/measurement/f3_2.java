package com.google.android.gms.internal.measurement;

/** Stand-in for a measurement boolean phenotype flag; reads its default, false. */
public final class f3_2 {
    public static final f3_2 a = new f3_2();

    public Object b() {
        return Boolean.FALSE;
    }
}
