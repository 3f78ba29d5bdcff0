package com.google.android.material.datepicker;

import android.widget.Button;

/** Stand-in for the material date picker dialog (O0 = confirm button, R = the date selector). */
public class k_2 {
    public Button O0;

    public Object R() {
        return null;
    }
}
