// Stand-in for the renamed androidx DialogFragment; the real, served class does the work.
package androidx.fragment.app;

public class i_2 extends DialogFragment {
    public android.content.DialogInterface.OnDismissListener k0;
    public android.app.Dialog s0;
    // shows the dialog; M = the fragment's view
    public boolean o0;

    public android.view.View M() {
        return getView();
    }
}
