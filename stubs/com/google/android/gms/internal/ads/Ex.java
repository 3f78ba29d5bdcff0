package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

// Stand-in for the Tink UTF-8 charset constant (ads copy).
public class Ex {
    public static final Charset a = StandardCharsets.UTF_8;
}
