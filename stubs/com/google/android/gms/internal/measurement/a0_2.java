package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Stand-in for the measurement log-event call. */
public class a0_2 implements Runnable {
    public a0_2(g0_2 client, String origin, String name, Bundle params, boolean fromApp) {
    }

    @Override
    public void run() {
    }
}
