/*
 * Dismiss listener whose kind picks the reaction. Kind 0 tells the BaseMenuFragment behind a
 * DialogRunnable that its dialog has closed. Kind 1 notifies the holder's color callback if one is
 * set. Any other kind forwards the dismissal to the DialogFragment's own onDismiss.
 */
package app.settings.menu;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import callback.CallbackHolder;
import color.ColorCallback;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Object owner;

    public DialogDismissListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0: {
                // DialogRunnable registers kind 0 with itself as owner, so the menu is reached
                // through its fragment field.
                DialogRunnable self = (DialogRunnable) owner;
                ((BaseMenuFragment) self.fragment).onDialogDismissed();
                break;
            }
            case 1: {
                CallbackHolder holder = (CallbackHolder) owner;
                ColorCallback callback = (ColorCallback) holder.callback;
                // The callback may be unset, and then dismissal has no effect.
                if (callback != null) {
                    callback.onColorsChanged();
                }
                break;
            }
            default: {
                DialogFragment self = (DialogFragment) owner;
                // The fragment's current dialog is passed, not the dismissed one. If the fragment
                // has no dialog, nothing is forwarded.
                Dialog mDialog = self.getDialog();
                if (mDialog != null) {
                    self.onDismiss(mDialog);
                }
                break;
            }
        }
    }
}
