package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import cancel.CancelHandler;

/**
 * The mode decides the target type: 0 is the color picker, 1 is a DialogFragment, and any other mode is
 * CancelHandler. A target that does not match its mode throws on the cast.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int mode;
    public final Object target;

    public DialogCancelListener(Object target,int mode) {
        this.mode=mode;
        this.target=target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (mode) {
            case 0:
                // cancelling the color picker leaves the stored color unchanged
                break;
            case 1:
                Dialog fragmentDialog = ((DialogFragment) target).getDialog();
                if (fragmentDialog != null) {
                    ((DialogFragment) target).onCancel(fragmentDialog);
                }
                break;
            default:
                ((CancelHandler) target).handleCancel();
                break;
        }
    }
}
