package com.google.android.gms.internal.ads;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

// Stand-in for the ads network-log header writer.
public class hc {
    public static void e(JsonWriter writer, Map headers) throws IOException {
    }
}
