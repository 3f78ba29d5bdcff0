package app.timeout;

/** Told by a TimeoutWatchdog when its latch was not released in time. */
public interface TimeoutTarget {
    void onTimeout();
}
