// Stand-in for a library dialog's cancel handler (nothing in the app creates one).
package cancel;

public interface CancelHandler {
    void handleCancel();
}
