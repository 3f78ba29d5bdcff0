/*
 * Settles a TaskCompletionSource once some work reports completion. A non-null exception fails the
 * task at once. Otherwise, when waitForResult is set, it starts a TaskRunnable thread with a
 * one-count latch and waits up to two seconds for it. It then sets the stored result whether or
 * not the latch was released in time.
 */
package app.tasks;

import app.execution.ExecutorHolder;
import app.execution.TaskResult;

import app.task.TaskRunnable;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskCompletionCallback {
    public final ApiClient owner;
    public final TaskCompletionSource taskSource;
    public final boolean waitForResult;
    public final TaskResult result;

    public TaskCompletionCallback(ApiClient owner, TaskCompletionSource source, boolean waitForResult, TaskResult result) {
        this.owner = owner;
        this.taskSource = source;
        this.waitForResult = waitForResult;
        this.result = result;
    }

    public final void complete(Exception e) {
        ApiClient client = this.owner;
        // getClass acts as a null check: a null owner throws NullPointerException even when an
        // exception was passed in.
        client.getClass();
        TaskCompletionSource source = this.taskSource;
        if (e != null) {
            // trySetException and trySetResult do nothing and return false if the task is already
            // completed, so repeated calls do not throw.
            source.trySetException(e);
            return;
        }
        if (this.waitForResult) {
            CountDownLatch latch = new CountDownLatch(1);
            new Thread(new TaskRunnable(1, client, latch)).start();
            ExecutorService merged = ExecutorHolder.executor;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            boolean interrupted = false;
            long nanos;
            try {
                nanos = timeUnit.toNanos(2L);
                long now = System.nanoTime();
                long end = now + nanos;
                try {
                    // 等待最多 2 秒，期间的中断被记下并在结束后恢复
                    while (true) {
                        try {
                            // After an interrupt, nanos holds only the time left. For example, an
                            // interrupt after 0.5 s makes the next await wait about 1.5 s. If the
                            // deadline has passed, await returns at once. A timeout, where await
                            // returns false, also breaks out.
                            latch.await(nanos, TimeUnit.NANOSECONDS);
                            break;
                        } catch (InterruptedException ex) {
                            interrupted = true;
                            nanos = end - System.nanoTime();
                        }
                    }
                } finally {
                    if (interrupted) Thread.currentThread().interrupt();
                }
            } catch (Throwable t) {
                if (interrupted) Thread.currentThread().interrupt();
                throw t;
            }
        }
        // This is reached both after the wait, including on timeout, and at once when
        // waitForResult is false.
        source.trySetResult(this.result);
    }
}
