package app.calls;

// Stand-in for the AsyncTask result message of androidx.loader.
public class MessagePayload {
    public PendingCall call;
    public Object[] values;
}
