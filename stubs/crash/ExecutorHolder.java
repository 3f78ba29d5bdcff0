package crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Stand-in for the Crashlytics await helper (waits up to 4 s). */
public final class ExecutorHolder {
    public static Object await(Task task) throws TimeoutException, Exception {
        return Tasks.await(task, 4, TimeUnit.SECONDS);
    }
}
