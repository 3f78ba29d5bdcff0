package com.google.android.gms.common.api.internal;

import android.app.Application;

/** Stand-in for BackgroundDetector under its obfuscated names; hands on to the real one. */
public final class c_2 {
    public static final c_2 e = new c_2();

    public static void b(Application application) {
        BackgroundDetector.initialize(application);
    }

    public void a(o_2 listener) {
        BackgroundDetector.getInstance().addListener(listener);
    }
}
