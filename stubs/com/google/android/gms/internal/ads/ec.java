package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads shared client holder. */
public final class ec {
    public static F1.e_2 b;
}
