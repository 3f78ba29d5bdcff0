package futures;

import java.util.concurrent.Executor;

// Stand-in for Guava's ListenableFuture.
public interface PendingResult {
    void addListener(Runnable listener, Executor executor);
}
