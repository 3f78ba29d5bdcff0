package com.google.android.gms.internal.ads;

/** Stand-in for the ExoPlayer spatializer state listener. */
public interface JF {
}
