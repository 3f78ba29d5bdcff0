package app.work;

import java.util.concurrent.ThreadFactory;

/** Stand-in for WorkManager's WorkTimer thread factory: numbered timer threads. */
public final class TimerThreadFactory implements ThreadFactory {
    public int threadCount;

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "WorkManager-WorkTimer-thread-" + threadCount);
        threadCount++;
        return thread;
    }
}
