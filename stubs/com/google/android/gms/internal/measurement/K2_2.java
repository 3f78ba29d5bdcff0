package com.google.android.gms.internal.measurement;

/** Stand-in for measurement number and string phenotype flags; each reads its default. */
public final class K2_2 {
    public static final K2_2 A = new K2_2(0L), B = new K2_2(0L), F = new K2_2(0L), J = new K2_2(0L),
            h = new K2_2(0L), t = new K2_2(0L), w = new K2_2(0L), I = new K2_2("");
    final Object value;

    K2_2(Object value) {
        this.value = value;
    }

    public Object b() {
        return value;
    }
}
