package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads request listener. */
public interface pD {
    void d(oD request, int type, long delayMillis);
}
