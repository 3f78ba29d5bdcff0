package com.google.android.gms.internal.ads;

// Stand-in for the ads Clearcut logger (the logger task result).
public class Ds {
}
