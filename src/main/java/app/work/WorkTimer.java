/*
 * Keeps one ten-minute timeout per work spec id on a single scheduler thread. startTimer replaces
 * any existing entry and listener for the id and schedules a fresh task. stopTimer removes both
 * map entries, but the task already handed to the executor is not cancelled there. Both maps are
 * changed only while holding lock.
 */
package app.work;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import workmanager.WorkLogger;

public final class WorkTimer {
    /**
     * Tag for this class's debug logs.
     */
    public static final String TAG = WorkLogger.createTag("WorkTimer");
    /**
     * Maps each work spec id to its scheduled task. An entry is present only while that timer is
     * active.
     */
    public final HashMap timers;
    /**
     * Maps each work spec id to the listener registered with its timer.
     */
    public final HashMap callbacks;
    public final Object lock;
    public final ScheduledExecutorService executor;

    public WorkTimer() {
        TimerThreadFactory factory = new TimerThreadFactory();
        // Thread numbering for the factory starts at 0.
        factory.threadCount = 0;
        timers = new HashMap();
        callbacks = new HashMap();
        lock = new Object();
        executor = Executors.newSingleThreadScheduledExecutor(factory);
    }

    public final void startTimer(final String workSpecId, TimeoutListener callback) {
        synchronized (this.lock) {
            WorkLogger.getLogger().debug(TAG, "Starting timer for " + workSpecId);
            // Dropping old entries first means a restart leaves only the new timer and listener.
            // The nested lock is re-entered by the same thread.
            stopTimer(workSpecId);
            TimerRunnable task = new TimerRunnable(this, workSpecId);
            this.timers.put(workSpecId, task);
            this.callbacks.put(workSpecId, callback);
            // fires after ten minutes
            this.executor.schedule(task, 600000L, TimeUnit.MILLISECONDS);
        }
    }

    public final void stopTimer(final String workSpecId) {
        synchronized (this.lock) {
            // The listener is removed only when a timer entry existed for the id. An unknown id
            // changes nothing.
            TimerRunnable removed = (TimerRunnable) this.timers.remove(workSpecId);
            if (removed != null) {
                WorkLogger.getLogger().debug(TAG, "Stopping timer for " + workSpecId);
                this.callbacks.remove(workSpecId);
            }
        }
    }
}
