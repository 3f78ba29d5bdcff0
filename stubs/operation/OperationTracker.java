package operation;

/** Stand-in for WorkManager's OperationImpl: holds the last reported state. */
public class OperationTracker {
    public Object state;

    public OperationTracker(int kind) {
    }

    public void setState(Object state) {
        this.state = state;
    }
}
