package com.google.android.gms.internal.ads;

/** Stand-in for a Play services client builder; no app job reaches it. */
public final class Fv {
}
