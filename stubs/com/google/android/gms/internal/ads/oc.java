package com.google.android.gms.internal.ads;

import com.google.android.gms.common.api.internal.p_2;

/** Stand-in for a Play services client-builder factory; no app job reaches it. */
public final class oc {
    public static final oc a = new oc();

    public Fv a(p_2 helper) {
        return null;
    }
}
