package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

// Stand-in for the Tink HKDF HPKE KDF (ads copy).
public class xw {
    public final String b;

    public xw(int kind, String macAlgorithm) {
        this.b = macAlgorithm;
    }

    /**
     * Null here; Tink's HKDF returns derived bytes.
     */
    public byte[] k(byte[] ikm, byte[] salt) throws GeneralSecurityException {
        return null;
    }

    public byte[] j(byte[] prk, byte[] info, int length) throws GeneralSecurityException {
        return null;
    }
}
