package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads listener-dispatch callback. */
public interface Rl {
    void zza(Object listener);
}
