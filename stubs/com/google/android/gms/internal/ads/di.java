package com.google.android.gms.internal.ads;

// Stand-in for the Tink KEM encapsulation output.
public class di {
    public final byte[] sharedSecret;
    public final byte[] encapsulatedKey;

    public di(int kind, byte[] sharedSecret, byte[] encapsulatedKey) {
        this.sharedSecret = sharedSecret;
        this.encapsulatedKey = encapsulatedKey;
    }
}
