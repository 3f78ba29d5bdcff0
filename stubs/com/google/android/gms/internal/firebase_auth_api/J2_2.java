package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;

// Stand-in for the Tink elliptic-curve helpers (firebase_auth_api copy).
public class J2_2 {
    /**
     * Key helpers return null here; Tink's return a real key or throw GeneralSecurityException.
     */
    public static ECPrivateKey a0(byte[] encoded, int curve) throws GeneralSecurityException {
        return null;
    }

    public static ECParameterSpec g0(int curve) throws GeneralSecurityException {
        return null;
    }

    public static ECPublicKey d0(ECParameterSpec spec, int format, byte[] encoded) throws GeneralSecurityException {
        return null;
    }

    public static byte[] Y(ECPrivateKey privateKey, ECPublicKey publicKey) throws GeneralSecurityException {
        return null;
    }

    public static byte[] G(byte[]... parts) {
        return com.google.android.gms.internal.ads.Qt.I(parts);
    }
}
