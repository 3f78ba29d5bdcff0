package com.google.android.gms.internal.ads;

// Stand-in for an ExoPlayer span value.
public class nF {
}
