package callback;

/** Holds the callback to tell when its dialog closes (DialogDismissListener kind 1). */
public class CallbackHolder {
    public Object callback;
}
