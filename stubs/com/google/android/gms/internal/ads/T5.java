package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the Mobile Ads flag set (flags F8, N8; b = load the flags). */
public final class T5 {
    public static final Q5 F8 = new Q5();
    public static final Q5 N8 = new Q5();

    public static void b(Context context) {
    }
}
