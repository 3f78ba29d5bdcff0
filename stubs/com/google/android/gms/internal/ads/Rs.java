package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads overlay event (a code, b overlay id). */
public class Rs {
    public int a;
    public String b;
}
