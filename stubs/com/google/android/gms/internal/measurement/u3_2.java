package com.google.android.gms.internal.measurement;

/** Stand-in for measurement boolean phenotype flags; each reads its default, false. */
public final class u3_2 {
    public static final u3_2 a = new u3_2(), b = new u3_2(), e = new u3_2(), f = new u3_2(),
            g = new u3_2(), j = new u3_2(), k = new u3_2();

    public Object b() {
        return Boolean.FALSE;
    }
}
