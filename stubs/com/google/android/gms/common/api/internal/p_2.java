package com.google.android.gms.common.api.internal;

/** Stand-in for a Play services API helper; only the no-arg CalendarProvider constructor builds one. */
public final class p_2 {
    public final Object owner;
    public final int kind;

    public p_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
