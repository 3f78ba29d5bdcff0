/*
 * When run, builds an AlertDialog from string resource ids on the given screen's activity and
 * shows it, which suits posting it as a Runnable. Both kinds follow the same build steps. Only
 * kind 0 also attaches a DialogDismissListener, so its BaseMenuFragment hears when the dialog
 * closes.
 */
package app.settings.menu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import app.dialog.EmptyDialogClickListener;
import net.jallanor.multiplecalendar.R;
import app.screen.Screen;

/**
 * Runnable that shows an informational dialog with an OK-only button,
 * unless the activity is finishing. Kind 0 notifies the menu fragment
 * when the dialog is dismissed.
 */
public final class DialogRunnable implements Runnable {

    public final int kind;
    public final Screen fragment;
    public final int titleRes;
    public final int messageRes;

    /**
     * Kind 0 always uses the remove-backup title; only the message differs between callers.
     */
    public DialogRunnable(BaseMenuFragment self, int messageRes) {
        this.kind = 0;
        this.fragment = self;
        this.titleRes = R.string.dialog_remove_backup_title;
        this.messageRes = messageRes;
    }

    /**
     * Kind 1 takes both ids from the caller. A 0 title id leaves the dialog untitled, and a 0
     * message id gives an empty message.
     */
    public DialogRunnable(Screen self, int titleRes, int messageRes) {
        this.kind = 1;
        this.fragment = self;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                BaseMenuFragment menu = (BaseMenuFragment) fragment;
                // Checked when the runnable runs rather than when it is created, because the
                // activity can start finishing between posting and running.
                if (menu.activity.isFinishing()) {
                    return;
                }
                Context ctx = menu.activity;
                EmptyDialogClickListener onOk = new EmptyDialogClickListener();
                int titleRes = this.titleRes;
                // A title id of 0 yields null, and the null check below then skips setTitle. A
                // message id of 0 yields "" instead, because setMessage is always called.
                String title = (titleRes != 0) ? ctx.getString(titleRes) : null;
                int messageRes = this.messageRes;
                String message = (messageRes != 0) ? ctx.getString(messageRes) : "";
                String okText = ctx.getString(R.string.dialog_positive_button);

                AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                if (title != null) {
                    builder.setTitle(title);
                }
                builder.setMessage(message);
                builder.setPositiveButton(okText, onOk);
                Dialog dialog = builder.create();
                // The listener receives this runnable rather than the menu and reads the menu back
                // through the fragment field. It is attached before show, so even a quick
                // dismissal is reported.
                dialog.setOnDismissListener(new DialogDismissListener(this, 0));
                dialog.show();
                break;
            }
            default: {
                // Every kind other than 0 ends up here, and no dismissal notice is sent.
                Screen screen = fragment;
                if (screen.activity.isFinishing()) {
                    return;
                }
                Context ctx = screen.activity;
                EmptyDialogClickListener onOk = new EmptyDialogClickListener();
                int titleRes = this.titleRes;
                String title = (titleRes != 0) ? ctx.getString(titleRes) : null;
                int messageRes = this.messageRes;
                String message = (messageRes != 0) ? ctx.getString(messageRes) : "";
                String okText = ctx.getString(R.string.dialog_positive_button);

                AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                if (title != null) {
                    builder.setTitle(title);
                }
                builder.setMessage(message);
                builder.setPositiveButton(okText, onOk);
                builder.create().show();
                break;
            }
        }
    }
}
