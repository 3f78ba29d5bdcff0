package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the material date picker's year grid adapter; nothing in the app creates it. */
public abstract class x_2 extends RecyclerView.Adapter {
}
