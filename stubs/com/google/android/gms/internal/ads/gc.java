package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

// Stand-in for the Tink HPKE KEM interface (ads copy).
public interface gc {
    di zza(byte[] recipientPublicKey) throws GeneralSecurityException;

    byte[] zzb();
}
