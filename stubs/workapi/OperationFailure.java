package workapi;

/** Stand-in for WorkManager's Operation.State.FAILURE. */
public final class OperationFailure {
    public final Throwable throwable;

    public OperationFailure(Throwable throwable) {
        this.throwable = throwable;
    }
}
