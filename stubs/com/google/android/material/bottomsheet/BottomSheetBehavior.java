package com.google.android.material.bottomsheet;

import drag.DragHelper;

// Stand-in for material BottomSheetBehavior (not served), with the member names the code uses.
public class BottomSheetBehavior {
    public DragHelper viewDragHelper;
    public int state;

    public void setStateInternal(int state) {
        this.state = state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
