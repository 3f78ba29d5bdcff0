package sync;

import android.os.Handler;
import android.os.Looper;

/**
 * The editor's queue of confirmed tasks. They run one after another on the main thread, because
 * they read the editor's views.
 */
public final class TaskQueue {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Executor executor = new Executor();

    public static final class Executor {
        public void submit(TaskQueue queue, Runnable task) {
            queue.handler.post(task);
        }
    }
}
