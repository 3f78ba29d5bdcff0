// Stand-in for the renamed androidx DialogFragment; the real, served class does the work.
package androidx.fragment.app;

public class i_2 extends DialogFragment {
    public android.content.DialogInterface.OnDismissListener onDismissListener;
    public android.app.Dialog dialog;
    public boolean showsDialog;
}
