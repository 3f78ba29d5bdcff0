package app.task;

import java.util.concurrent.CountDownLatch;

import app.tasks.ApiClient;

// Stand-in for the GMS disconnect runnable: signals the waiting callback when done.
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final ApiClient client;
    public final CountDownLatch latch;

    public TaskRunnable(int kind, ApiClient client, CountDownLatch latch) {
        this.kind = kind;
        this.client = client;
        this.latch = latch;
    }

    @Override
    public void run() {
        latch.countDown();
    }
}
