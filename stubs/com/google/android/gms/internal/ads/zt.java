package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads marker object. */
public final class zt {
    public static final Object a = new Object();
}
