package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads internal type. */
public class e2_2 {
}
