package com.google.android.material.datepicker;

/** Stand-in for the material date picker's calendar fragment; nothing in the app creates it. */
public class i_2 {
    // the calendar selector: 1 = day, 2 = year
    public int l0;

    public void Q(int selector) {
        l0 = selector;
    }
}
