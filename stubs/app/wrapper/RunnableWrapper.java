package app.wrapper;

// Stand-in for datatransport's SafeLoggingRunnable: runs the command.
public final class RunnableWrapper implements Runnable {
    public final Runnable command;
    public final int kind;

    public RunnableWrapper(Runnable command, int kind) {
        this.command = command;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Exceptions escape here; the real wrapper logs them.
        command.run();
    }
}
