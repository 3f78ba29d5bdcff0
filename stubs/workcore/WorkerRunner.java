package workcore;

/** Stand-in for WorkManager's WorkerWrapper. */
public class WorkerRunner {
    public boolean interrupted;

    public void interrupt() {
        interrupted = true;
    }
}
