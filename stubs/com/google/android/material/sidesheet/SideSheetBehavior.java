package com.google.android.material.sidesheet;

/** Stand-in for the material SideSheetBehavior with the two offsets the app's code reads. */
public class SideSheetBehavior {
    public int m;
    public int l;
}
