/*
 * Cancels every work item whose id the work store lists under one tag, passing each id to
 * HttpRequestTask.cancelWork between the database's c() and f() calls. run() reaches this through
 * the inherited kind-0 path, so a thrown failure ends up in the default OperationTracker.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;

import workcore.SchedulerRunner;
import workcore.WorkRuntime;

public final class CancelTagTask extends HttpRequestTask {
    public final WorkRuntime scheduler;
    public final String tag;
    public final boolean notifyOnDone;

    public CancelTagTask(WorkRuntime scheduler, String tag) {
        this.scheduler = scheduler;
        this.tag = tag;
        this.notifyOnDone = false;
    }

    @Override
    public final void execute() {
        WorkRuntime scheduler = this.scheduler;
        WorkDatabase database = scheduler.database;
        database.c();
        try {
            Iterator it = database.n().getWorkIdsForTag(tag).iterator();
            while (it.hasNext()) {
                HttpRequestTask.cancelWork(scheduler, (String) it.next());
            }
            // Reached only if no cancelWork call threw; f() below runs in either case.
            database.h();
        } finally {
            database.f();
        }
        if (notifyOnDone) {
            SchedulerRunner.schedule(scheduler.configuration, scheduler.database, scheduler.schedulers);
        }
    }
}
