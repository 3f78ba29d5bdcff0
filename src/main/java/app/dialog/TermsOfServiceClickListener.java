/*
 * Handles the terms of service dialog buttons. Mode 0 records acceptance and notifies the
 * presenter's listener through onAccepted; any other mode records refusal and calls onDeclined.
 * Both paths clear the holder's dialog reference, even when the handler is null.
 */
package app.dialog;

import android.content.DialogInterface;

import app.callbacks.CallbackHandler;
import dialogs.DialogHolder;
import prefs.PreferenceUtil;
import terms.TermsPresenter;

public final class TermsOfServiceClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final DialogHolder dialogHolder;
    public final CallbackHandler handler;

    public TermsOfServiceClickListener(DialogHolder dialogHolder, CallbackHandler handler,
                                       int mode) {
        this.mode=mode;
        this.dialogHolder = dialogHolder;
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                // A null handler skips both the preference write and the callback, but the holder
                // is still cleared below.
                if (handler != null) {
                    TermsPresenter presenter = (TermsPresenter) handler.target;
                    // apply() writes asynchronously, so the listener may run before the value
                    // reaches disk.
                    PreferenceUtil.getPreferences(presenter.host.context)
                            .edit()
                            .putBoolean("agree_terms_of_service_key", true)
                            .apply();
                    presenter.listener.onAccepted();
                }
                // Clearing the reference lets the holder know that no terms dialog is currently
                // open.
                dialogHolder.dialog = null;
                break;
            }
            default: {
                if (handler != null) {
                    TermsPresenter presenter = (TermsPresenter) handler.target;
                    PreferenceUtil.getPreferences(presenter.host.context)
                            .edit()
                            .putBoolean("agree_terms_of_service_key", false)
                            .apply();
                    presenter.listener.onDeclined();
                }
                dialogHolder.dialog = null;
                break;
            }
        }
    }
}
