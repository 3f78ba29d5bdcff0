package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads request value. */
public class oD {
}
