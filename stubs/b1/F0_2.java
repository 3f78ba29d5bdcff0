package b1;

import android.content.Context;

import java.util.ArrayList;

/** Stand-in for the Mobile Ads settings manager behind MobileAds.initialize; nothing is started. */
public final class F0_2 {
    static F0_2 instance;
    // a guards b (initializing), c (initialized) and e (waiting listeners); d guards start-up
    public final Object a = new Object();
    public boolean b;
    public boolean c;
    public final Object d = new Object();
    public final ArrayList e = new ArrayList();
    // the settings manager service (a0_2)
    public Object f;

    public static synchronized F0_2 f() {
        if (instance == null) {
            instance = new F0_2();
        }
        return instance;
    }

    // initialization status
    public Object d() {
        return c;
    }

    // makes sure the settings manager exists
    public void q(Context context) {
        if (f == null) {
            f = new a0_2() {
                @Override
                public void o0(E0_2 callback) {
                }

                @Override
                public void W0(com.google.android.gms.internal.ads.V8 provider) {
                }
            };
        }
    }

    // initializes on this thread
    public void p(Context context) {
        synchronized (a) {
            b = false;
            c = true;
            e.clear();
        }
    }
}
