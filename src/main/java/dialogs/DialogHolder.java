package dialogs;

import android.app.Dialog;

/**
 * The dialog being shown, or null once it has been answered.
 */
public final class DialogHolder {
    public Dialog dialog;
}
