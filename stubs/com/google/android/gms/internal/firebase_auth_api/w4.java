package com.google.android.gms.internal.firebase_auth_api;

/** Stand-in for a string helper of the Firebase auth library: joins two strings. */
public final class w4 {
    public static String g(String a, String b) {
        return a + b;
    }

    public static String p(String a, String b) {
        return a + b;
    }

    public static String f(String prefix, int index, int size, String middle) {
        return prefix + index + middle + size;
    }
}
