package com.google.android.material.bottomsheet;

import drag.DragHelper;

// Stand-in for material BottomSheetBehavior (not served), with the member names the code uses.
public class BottomSheetBehavior {
    public DragHelper M_3;
    public int L;

    public void A(int state) {
        L = state;
    }

    public void z(int state) {
        L = state;
    }
}
