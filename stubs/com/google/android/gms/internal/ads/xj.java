package com.google.android.gms.internal.ads;

// Stand-in for ExoPlayer Assertions.
public class xj {
    public static void c0(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    public static void T(boolean argument) {
        if (!argument) {
            throw new IllegalArgumentException();
        }
    }
}
