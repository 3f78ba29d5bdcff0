package workcore;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for WorkManager's runtime (WorkManagerImpl): its database, processor and schedulers. */
public class WorkRuntime {
    public static WorkRuntime instance;

    public WorkDatabase database = new WorkDatabase();
    public WorkProcessor processor = new WorkProcessor();
    public List<WorkScheduler> schedulers = new ArrayList<WorkScheduler>();
    public Object configuration;

    /**
     * Ignores the context and creates an empty runtime, where WorkManagerImpl would initialize
     * from the app's configuration or throw.
     */
    public static synchronized WorkRuntime getInstance(Context context) {
        if (instance == null) {
            instance = new WorkRuntime();
        }
        return instance;
    }
}
