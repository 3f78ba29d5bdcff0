package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

// Stand-in for the Tink HPKE KEM interface (firebase_auth_api copy).
public interface o2_2 {
    byte[] c(byte[] encapsulatedKey, q2_2 recipientKeys) throws GeneralSecurityException;

    byte[] zzb();
}
