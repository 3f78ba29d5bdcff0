package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads options type. */
public class eD {
}
