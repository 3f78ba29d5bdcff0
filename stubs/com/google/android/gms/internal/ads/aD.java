package com.google.android.gms.internal.ads;

/** Stand-in for the ExoPlayer AudioAttributes (a = its cached platform wrapper). */
public class aD {
    public Ck a;
}
