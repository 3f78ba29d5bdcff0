package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement client (b = run a call). */
public class g0_2 {
    public void b(Runnable call) {
    }
}
