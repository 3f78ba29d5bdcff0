/*
 * A single dialog button listener whose kind picks the action. Kind 0 removes the stored account
 * named by payload and refreshes the ReloadPreferenceFragment source. Kind 1 hands the clicked
 * list entry to an AgendaScreen. Kind 2 confirms a JavaScript prompt with the EditText text, and
 * any other kind shares the payload label through a chooser. Because source and payload are
 * untyped, each branch casts them, and a mismatched pair fails with a ClassCastException when
 * clicked.
 */
package app.settings.menu;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.JsPromptResult;
import android.widget.EditText;

import java.io.Serializable;
import java.util.ArrayList;

import app.account.AccountEntry;
import app.account.AccountStore;
import core.AppHolder;
import share.ShareContext;
import share.ShareUtil;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object payload;
    public final Object source;

    /**
     * The kind decides how onClick casts source and payload. ReloadPreferenceFragment uses kind 0
     * and passes the account name as payload.
     */
    public DialogClickListener(Object source, Serializable payload, int kind) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    // Confirms a JavaScript prompt with the entered text.
    public DialogClickListener(JsPromptResult result, EditText input) {
        this.kind = 2;
        this.source = input;
        this.payload = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                removeAccount(dialog, which);
                break;
            case 1:
                selectAccount(dialog, which);
                break;
            case 2: {
                // The text is read when the button is clicked, so it is whatever the user has
                // typed at that moment.
                String input = ((EditText) source).getText().toString();
                ((JsPromptResult) payload).confirm(input);
                break;
            }
            default:
                shareLabel(dialog, which);
                break;
        }
    }

    private void removeAccount(DialogInterface dialog, int which) {
        ReloadPreferenceFragment menu = (ReloadPreferenceFragment) source;
        String accountName = (String) payload;
        AccountStore store = new AccountStore(menu.activity, 0);
        // The accounts are reloaded from the store on every click, so the removal acts on the
        // stored state rather than on the menu's copy.
        ArrayList<AccountEntry> accounts = store.loadAccounts();

        // Remove the first entry with the chosen account name.
        for (int i = 0; i < accounts.size(); i++) {
            AccountEntry entry = accounts.get(i);
            // When no entry matches, the unchanged list is still saved and the menu still
            // refreshes.
            if (entry.accountId.equals(accountName)) {
                accounts.remove(i);
                // Stops after the first removal, so any later entries with the same name stay in
                // the store.
                break;
            }
        }

        // Persist remaining accounts.
        store.saveAccounts(accounts);

        // Runs only after saveAccounts, so anything the menu reads from the store already leaves
        // out the removed entry.
        menu.refresh();
    }

    private void shareLabel(DialogInterface dialog, int which) {
        ShareContext shareContext = (ShareContext) source;
        String calendarLabel = (String) payload;
        ShareUtil shareUtil = AppHolder.instance.shareUtil;

        // Create share intent: ACTION_SEND with text/plain and label.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, calendarLabel);
        // The send intent is wrapped in a chooser so the user picks the target app each time.
        Intent chooser = Intent.createChooser(shareIntent, "Share via");

        ShareUtil.share(shareContext.context, chooser);
    }

    private void selectAccount(DialogInterface dialog, int which) {
        ArrayList<AccountEntry> accounts = (ArrayList<AccountEntry>) payload;
        // which is used directly as an index into payload, so the dialog's items must be in the
        // same order as this list. A position past its end throws.
        AccountEntry selected = accounts.get(which);
        AgendaScreen agendaScreen = (AgendaScreen) source;
        agendaScreen.selectAccount(selected);
    }
}
