package com.google.android.gms.internal.ads;

import android.os.Build;

// Stand-in for ExoPlayer Util.SDK_INT.
public class cE {
    public static final int a = Build.VERSION.SDK_INT;
}
