package com.google.android.gms.common.api.internal;

/** Stand-in for a background-state listener. */
public class o_2 implements BackgroundDetector.BackgroundStateChangeListener {
    public final Object target;

    public o_2(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void onBackgroundStateChanged(boolean background) {
    }
}
