package com.google.android.gms.internal.firebase_auth_api;

// Stand-in for the Tink HPKE recipient key pair.
public class q2_2 {
    public Bytes privateKey;
    public Bytes publicKey;

    public static class Bytes {
        public byte[] a;
    }

    public Bytes a() {
        return privateKey;
    }

    public Bytes b() {
        return publicKey;
    }
}
