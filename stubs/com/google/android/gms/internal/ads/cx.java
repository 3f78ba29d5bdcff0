package com.google.android.gms.internal.ads;

import java.nio.charset.StandardCharsets;

// Stand-in for the Tink HPKE constants (ads copy).
public class cx {
    public static final byte[] c = {0, 16};
    public static final byte[] d = {0, 17};
    public static final byte[] e = {0, 18};
    public static final byte[] m = "KEM".getBytes(StandardCharsets.UTF_8);
    public static final byte[] o = "HPKE-v1".getBytes(StandardCharsets.UTF_8);

    /**
     * Too-large values are silently truncated; Tink's helper throws IllegalArgumentException.
     */
    public static byte[] b(int length, int value) {
        byte[] out = new byte[length];
        for (int i = 0; i < length; i++) {
            out[i] = (byte) (value >> (8 * (length - i - 1)));
        }
        return out;
    }
}
