package com.google.android.gms.internal.ads;

// Stand-in for the ads Clearcut log-event builder.
public class E0_2 {
    public final Ds logger;
    public final byte[] event;
    public int b;

    public E0_2(Ds logger, byte[] event) {
        this.logger = logger;
        this.event = event;
    }

    public void b() {
    }
}
