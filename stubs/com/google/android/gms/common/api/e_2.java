package com.google.android.gms.common.api;

// Stand-in for GMS GoogleApi.Settings.
public class e_2 {
    public static final e_2 c = new e_2();
}
