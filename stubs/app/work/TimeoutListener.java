package app.work;

/** Stand-in for WorkManager's WorkTimer.TimeLimitExceededListener. */
public interface TimeoutListener {
    void onTimeLimitExceeded(String workSpecId);
}
