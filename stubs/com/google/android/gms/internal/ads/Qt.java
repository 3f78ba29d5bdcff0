package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

// Stand-in for the Tink elliptic-curve helpers (ads copy).
public class Qt {
    /**
     * Each key helper here returns null; Tink's return a real value or throw
     * GeneralSecurityException.
     */
    public static ECParameterSpec l0(int curve) throws GeneralSecurityException {
        return null;
    }

    public static KeyPair C(ECParameterSpec spec) throws GeneralSecurityException {
        return null;
    }

    public static ECPublicKey i0(ECParameterSpec spec, byte[] encoded) throws GeneralSecurityException {
        return null;
    }

    public static byte[] d0(ECPrivateKey privateKey, ECPublicKey publicKey) throws GeneralSecurityException {
        return null;
    }

    public static byte[] m0(EllipticCurve curve, int format, ECPoint point) throws GeneralSecurityException {
        return null;
    }

    public static byte[] I(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] out = new byte[length];
        int position = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, out, position, part.length);
            position += part.length;
        }
        return out;
    }
}
