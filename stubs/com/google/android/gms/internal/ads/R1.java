package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads listener set. */
public class R1 {
}
