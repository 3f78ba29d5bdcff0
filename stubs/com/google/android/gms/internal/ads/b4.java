package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads class whose static field the parcel code touches. */
public final class b4 {
    public static int b;
}
