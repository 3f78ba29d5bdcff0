package app.work;

/** Stand-in for WorkManager's WorkTimerRunnable: tells the listener once the time limit passes. */
public final class TimerRunnable implements Runnable {
    public final WorkTimer timer;
    public final String workSpecId;

    public TimerRunnable(WorkTimer timer, String workSpecId) {
        this.timer = timer;
        this.workSpecId = workSpecId;
    }

    @Override
    public void run() {
        synchronized (timer.lock) {
            if (timer.timers.remove(workSpecId) != null) {
                TimeoutListener listener = (TimeoutListener) timer.callbacks.remove(workSpecId);
                if (listener != null) {
                    listener.onTimeLimitExceeded(workSpecId);
                }
            }
        }
    }
}
