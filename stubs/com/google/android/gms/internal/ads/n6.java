package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads background-initialization toggles a and b; both read false. */
public final class n6 {
    public static final n6 a = new n6();
    public static final n6 b = new n6();

    public Object q() {
        return Boolean.FALSE;
    }
}
