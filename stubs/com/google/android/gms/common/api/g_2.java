package com.google.android.gms.common.api;

// Stand-in for GMS ConnectionCallbacks.
public interface g_2 {
}
