package com.google.android.gms.internal.ads;

import android.util.JsonWriter;

import java.io.IOException;

// Stand-in for an ads JSON-writable value.
public interface bx {
    void e(JsonWriter writer) throws IOException;
}
