package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.internal.ads.cx;

// Stand-in for the Tink HPKE constants (firebase_auth_api copy): the ads copy's values.
public class p2_2 {
    public static final byte[] c = cx.c;
    public static final byte[] d = cx.d;
    public static final byte[] e = cx.e;
    public static final byte[] m = cx.m;
    public static final byte[] o = cx.o;

    public static byte[] b(int length, int value) {
        return cx.b(length, value);
    }
}
