package com.google.android.gms.internal.ads;

/** Stand-in for the builder of A2_2 (b = the message, e = copy on write, c = build). */
public class CA extends w2_2 {
    public Object b = new A2_2();

    public void e() {
    }

    @Override
    public Object c() {
        return b;
    }
}
