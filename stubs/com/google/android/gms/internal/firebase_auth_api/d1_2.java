package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

// Stand-in for the Tink HKDF HPKE KDF (firebase_auth_api copy).
public class d1_2 {
    public final String b;

    public d1_2(String macAlgorithm, int kind, boolean flag) {
        this.b = macAlgorithm;
    }

    /**
     * Null here; Tink's HKDF returns derived bytes.
     */
    public byte[] c(byte[] ikm, byte[] salt) throws GeneralSecurityException {
        return null;
    }

    public byte[] b(byte[] prk, byte[] info, int length) throws GeneralSecurityException {
        return null;
    }
}
