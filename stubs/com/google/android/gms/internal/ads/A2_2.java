package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads internal error-event message; nothing in the app builds one. */
public class A2_2 {
    public static CA w() {
        return new CA();
    }

    public static void C(A2_2 event, String packageName) {
    }

    public static void x(A2_2 event, long timestamp) {
    }

    public static void D(A2_2 event, int sessionState) {
    }

    public static void y(A2_2 event, String stackTrace) {
    }

    public static void z(A2_2 event, String errorClass) {
    }

    public static void A(A2_2 event, String detail) {
    }

    public static void B(A2_2 event, String message) {
    }

    // the serialized message
    public byte[] e() {
        return new byte[0];
    }
}
