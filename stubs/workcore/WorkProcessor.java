package workcore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for WorkManager's Processor: the running workers by work id. */
public class WorkProcessor {
    public static final String LOG_TAG = "Processor";

    public final Object lock = new Object();
    public final Set<String> cancelledIds = new HashSet<String>();
    public final Map foregroundWorkers = new HashMap();
    public final Map enqueuedWorkers = new HashMap();

    public static boolean interruptWorker(String id, WorkerRunner runner) {
        if (runner == null) {
            return false;
        }
        runner.interrupt();
        return true;
    }

    /**
     * Empty; WorkManager's Processor stops its foreground service once no foreground work remains.
     */
    public void stopForeground() {
    }
}
