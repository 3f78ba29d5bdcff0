package com.google.android.gms.internal.ads;

// Stand-in for ExoPlayer ParsableByteArray.
public class Ko {
    public final byte[] a;

    public Ko(int size) {
        this.a = new byte[size];
    }
}
