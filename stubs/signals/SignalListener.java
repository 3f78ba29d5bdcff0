package signals;

/** Stand-in for a library alert callback. */
public interface SignalListener {
    void onAlert(int code);
}
