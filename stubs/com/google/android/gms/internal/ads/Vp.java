package com.google.android.gms.internal.ads;

/** Stand-in for the ExoPlayer Util: q = the audio channel mask for a channel count. */
public final class Vp {
    public static int q(int channelCount) {
        return 0;
    }
}
