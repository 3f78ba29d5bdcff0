package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for the Mobile Ads rewarded ad. A load reports no fill, unless a test has called
 * deliverNext(): then that one load delivers an ad whose show() grants the reward.
 */
public final class kb {
    static boolean deliver;
    // c.a is the full-screen content callback
    public final Callbacks c = new Callbacks();

    public static final class Callbacks {
        public V0.q_2 a;
    }

    /** Test hook: the next load delivers an ad. */
    public static void deliverNext() {
        deliver = true;
    }

    public static void a(Context context, String adUnitId, V0.d_2 request, e1.b_2 callback) {
        if (!deliver) {
            callback.b(new V0.i_2(3, "No fill."));
            return;
        }
        deliver = false;
        callback.d(new kb());
    }

    // show
    public void b(Context activity, OnUserEarnedRewardListener listener) {
        if (c.a != null) {
            c.a.e();
        }
        listener.onUserEarnedReward();
        if (c.a != null) {
            c.a.a();
        }
    }
}
