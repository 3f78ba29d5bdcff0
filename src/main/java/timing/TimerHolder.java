package timing;

import java.util.Timer;
import java.util.TimerTask;

import settings.TimeListener;

/** Calls a TimeListener from a java.util.Timer: once, or every period ms after the first delay. */
public final class TimerHolder {
    /** The running java.util.Timer; callers cancel it and set it to null. */
    public Timer timer;

    /** A one-shot timer fires once, delay + period ms from now. */
    public final void schedule(long delay, long period, boolean repeat, final TimeListener listener) {
        Timer timer = new Timer(true);
        this.timer = timer;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                listener.onTimeChanged();
            }
        };
        if (repeat) {
            timer.schedule(task, delay, period);
        } else {
            timer.schedule(task, delay + period);
        }
    }
}
