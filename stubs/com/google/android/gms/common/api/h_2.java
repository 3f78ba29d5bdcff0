package com.google.android.gms.common.api;

// Stand-in for GMS OnConnectionFailedListener.
public interface h_2 {
}
