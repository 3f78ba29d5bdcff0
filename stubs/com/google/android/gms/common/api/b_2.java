package com.google.android.gms.common.api;

// Stand-in for GMS Api.ApiOptions; g is NO_OPTIONS.
public interface b_2 {
    b_2 g = options.NoOptions.INSTANCE;
}
