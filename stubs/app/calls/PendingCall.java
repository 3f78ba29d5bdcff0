package app.calls;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import app.callbacks.RequestQueue;

// Stand-in for androidx.loader's AsyncTaskLoader.LoadTask.
public class PendingCall {
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public RequestQueue queue;
    public final CountDownLatch done = new CountDownLatch(1);
    public int status;
}
