package com.google.android.gms.internal.ads;

// Stand-in for a HashManager queue entry.
public class k4 {
    public Object b;
}
