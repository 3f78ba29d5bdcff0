package app.execution;

import java.util.concurrent.ExecutorService;

// Stand-in for a shared background executor holder; its value is never used.
public final class ExecutorHolder {
    public static ExecutorService executor;
}
