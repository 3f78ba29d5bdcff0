/*
 * Runs the owner's consent update on the main thread one second after c() is called; g() does
 * nothing.
 */
package app.ui;

import app.core.EventLogger;

import android.os.Handler;
import android.os.Looper;

public final class DelayedRunnable extends V0.a_2 implements Runnable {
    public final EventLogger owner;
    public final Handler handler;

    public DelayedRunnable(EventLogger owner) {
        this.owner = owner;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void c(V0.i_2 error) {
        // reschedule the update one second later
        Handler mainHandler = handler;
        // Removing pending posts first means repeated c() calls leave at most one run queued,
        // timed from the latest call.
        mainHandler.removeCallbacks(this);
        mainHandler.postDelayed(this, 1000L);
    }

    @Override
    public final void g() {
    }

    @Override
    public final void run() {
        owner.updateConsent();
    }
}
