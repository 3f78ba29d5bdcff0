package app.locale;

// Stand-in for androidx.core CancellationSignal.OnCancelListener.
public interface OnCancelListener {
    void onCancel();
}
