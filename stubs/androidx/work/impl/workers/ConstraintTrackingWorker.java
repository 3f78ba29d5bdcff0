package androidx.work.impl.workers;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

import futures.PendingResult;

// Stand-in for WorkManager's ConstraintTrackingWorker (work-runtime is not on the class path), with the member names the code uses.
public class ConstraintTrackingWorker {
    public static final String TAG = "ConstraintTrkngWrkr";
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final Future future = new Future();
    public ConstraintTrackingWorker delegate;
    public Object workerParameters;
    public final Data data = new Data();
    public Context context;
    public final UUID id = UUID.randomUUID();

    public static class Data {
        public final Map values = new HashMap();
    }

    public static class Future {
        public Object result;

        public void set(Object value) {
            result = value;
        }
    }

    public interface Factory {
        ConstraintTrackingWorker createWorkerWithDefaultFallback(Context context, String className, Object params);
    }

    public Data getInputData() {
        return data;
    }

    public Factory getWorkerFactory() {
        // Every lookup yields null here; the real factory builds the named worker.
        return (c, name, params) -> null;
    }

    public Context getApplicationContext() {
        return context;
    }

    public UUID getId() {
        return id;
    }

    public Object getTaskExecutor() {
        return null;
    }

    public Executor getBackgroundExecutor() {
        // Runs tasks on the calling thread, not on a background pool.
        return Runnable::run;
    }

    public PendingResult startWork() {
        return null;
    }
}
