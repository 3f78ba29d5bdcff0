package workcore;

import androidx.work.impl.WorkDatabase;

import java.util.List;

/** Stand-in for WorkManager's Schedulers.schedule; nothing in the app schedules work. */
public final class SchedulerRunner {
    public static void schedule(Object configuration, WorkDatabase database, List<WorkScheduler> schedulers) {
    }
}
