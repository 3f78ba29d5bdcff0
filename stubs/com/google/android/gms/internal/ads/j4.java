package com.google.android.gms.internal.ads;

// Stand-in for the ads HashManager hasher.
public class j4 {
    public byte[] Y0(Object value) {
        return new byte[0];
    }
}
