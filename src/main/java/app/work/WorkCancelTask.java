/*
 * Cancels work either by one UUID or by every id listed under a fixed work name. It calls
 * cancelWork between the database's c() and f() calls, then reruns SchedulerRunner.schedule with
 * the runtime's configuration, database and schedulers.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;
import java.util.UUID;

import workcore.SchedulerRunner;
import workcore.WorkRuntime;

public final class WorkCancelTask extends HttpRequestTask {
    public final WorkRuntime scheduler;
    public final Object target;
    public final int mode;

    /**
     * Mode 1 targets a work name; any mode other than 0 takes the name branch in execute().
     */
    public WorkCancelTask(WorkRuntime scheduler) {
        this.mode = 1;
        this.scheduler = scheduler;
        this.target = "offline_ping_sender_work";
    }

    public WorkCancelTask(WorkRuntime scheduler, UUID uuid) {
        this.mode = 0;
        this.scheduler = scheduler;
        this.target = uuid;
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 0: {
                WorkRuntime scheduler = this.scheduler;
                WorkDatabase database = scheduler.database;
                database.c();
                try {
                    cancelWork(scheduler, ((UUID) target).toString());
                    database.h();
                } finally {
                    database.f();
                }
                // Runs after f() and outside the try, so it is skipped when the cancellation
                // throws.
                SchedulerRunner.schedule(scheduler.configuration, scheduler.database, scheduler.schedulers);
                return;
            }
            default: {
                WorkRuntime scheduler = this.scheduler;
                WorkDatabase database = scheduler.database;
                database.c();
                try {
                    // A name with no matching ids cancels nothing, but scheduling below still
                    // runs.
                    Iterator it = database.n().getWorkIdsForName((String) target).iterator();
                    while (it.hasNext()) {
                        cancelWork(scheduler, (String) it.next());
                    }
                    database.h();
                } finally {
                    database.f();
                }
                SchedulerRunner.schedule(scheduler.configuration, scheduler.database, scheduler.schedulers);
                return;
            }
        }
    }
}
