package workcore;

/** Stand-in for WorkManager's Scheduler. */
public interface WorkScheduler {
    void cancel(String workSpecId);
}
