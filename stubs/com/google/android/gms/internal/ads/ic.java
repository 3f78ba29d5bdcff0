package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the Mobile Ads log helper: b debug, e and h error, i warning. */
public final class ic {
    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void i(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
