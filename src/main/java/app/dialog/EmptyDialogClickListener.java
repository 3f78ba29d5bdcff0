/*
 * A dialog click listener whose handler does nothing when pressed.
 */
package app.dialog;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
