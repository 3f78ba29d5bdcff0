package com.google.android.gms.internal.ads;

// Stand-in for a protobuf message builder (build()).
public class w2_2 {
    public Object c() {
        return null;
    }
}
