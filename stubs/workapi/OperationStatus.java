package workapi;

/** Stand-in for WorkManager's Operation.State.SUCCESS. */
public final class OperationStatus {
    public static final OperationStatus SUCCESS = new OperationStatus();
}
