package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads flag. */
public final class Q5 {
}
