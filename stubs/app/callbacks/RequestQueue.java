package app.callbacks;

import app.calls.PendingCall;
import app.listeners.ResultListener;

// Stand-in for androidx.loader's AsyncTaskLoader.
public class RequestQueue {
    public PendingCall currentCall;
    public PendingCall cancellingCall;
    public boolean abandoned;
    public ResultListener listener;

    public void runPending() {
    }
}
