package com.google.android.gms.internal.firebase_auth_api;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

// Stand-in for the Tink UTF-8 charset constant (firebase_auth_api copy).
public class O2_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
