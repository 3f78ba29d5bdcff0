package app.lifecycle;

import V0.d_2;

/** Stand-in: the Mobile Ads banner view as the app calls it (load, destroy); V0.h_2 implements it. */
public interface AdHost extends AdLifecycle {
    void load(d_2 request);

    void release();
}
