package com.google.android.gms.internal.ads;

/** Stand-in for the ExoPlayer Format (k mime type, x channel count, y sample rate). */
public class t0_2 {
    public String k;
    public int x;
    public int y;
}
