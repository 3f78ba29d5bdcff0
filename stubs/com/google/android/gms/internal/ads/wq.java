package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads mediation interstitial listener (b = the adapter listener). */
public class wq implements f1.j_2 {
    public Object b;
}
