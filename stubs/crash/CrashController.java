package crash;

/** Stand-in for the Crashlytics controller (worker = its task queue). */
public class CrashController {
    public Worker worker = new Worker();

    public static class Worker {
        public com.google.android.gms.tasks.Task submit(Runnable task) {
            task.run();
            return com.google.android.gms.tasks.Tasks.forResult(null);
        }
    }
}
