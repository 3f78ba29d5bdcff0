package com.google.android.gms.internal.ads;

/** Stand-in for the ExoPlayer audio attributes wrapper (b = the platform AudioAttributes). */
public class Ck {
    public Object b;

    public Ck(int kind) {
    }
}
