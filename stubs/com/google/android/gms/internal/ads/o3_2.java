package com.google.android.gms.internal.ads;

// Stand-in for a Mobile Ads internal.
public class o3_2 {
}
