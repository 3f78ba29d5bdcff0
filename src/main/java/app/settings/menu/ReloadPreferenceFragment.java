/*
 * Builds its menu from the accounts in AccountStore: one item per account, followed by a centered
 * delete entry with id 2. Clicking an account item opens a confirm dialog whose positive button is
 * a kind 0 DialogClickListener. That listener removes the account from the store and calls back
 * into this fragment. Selecting item 2 dispatches action 11. After a pause, the next resume
 * reloads the list.
 */
package app.settings.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;

import java.util.ArrayList;

import app.account.AccountEntry;
import app.account.AccountStore;
import auth.AccountResult;
import app.dialog.EmptyDialogClickListener;
import net.jallanor.multiplecalendar.R;

/**
 * Lists the stored accounts. Choosing an account asks for confirmation
 * and removes it; the last item dispatches action 11.
 */
public final class ReloadPreferenceFragment extends ListMenuFragment {

    /**
     * Whether menu was paused.
     */
    public boolean reloadPending;

    @Override
    public void onPause() {
        super.onPause();
        // Marks the list as stale so that onResume reloads it.
        reloadPending = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared after the refresh, so each pause causes at most one reload.
        if (reloadPending) {
            refresh();
            reloadPending = false;
        }
    }

    @Override
    public void onItemClick(MenuItem item) {
        // Ids 0 and 1 both stand for accounts, so every item except the delete entry asks for
        // confirmation.
        if (item.id != 2) {
            Context ctx = activity;
            String title = ctx.getString(R.string.dialog_generate_backup_title);
            // The account name is placed directly in front of the resource text with no separator.
            // For an account titled "work", the message is "work" followed immediately by that
            // text.
            String message = item.title + activity.getString(R.string.dialog_generate_backup_message);
            String positiveText = activity.getString(R.string.dialog_positive_button);
            // The item title becomes the payload because removal compares it against the stored
            // account ids.
            DialogClickListener positiveListener = new DialogClickListener(this, item.title, 0);
            String negativeText = activity.getString(R.string.dialog_cancel_button);
            EmptyDialogClickListener negativeListener = new EmptyDialogClickListener();

            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            if (title != null) {
                builder.setTitle(title);
            }
            builder.setMessage(message);
            builder.setPositiveButton(positiveText, positiveListener);
            builder.setNegativeButton(negativeText, negativeListener);
            builder.create().show();
        }
    }

    @Override
    public void onItemSelected(MenuItem item) {
        // Account items do nothing when selected; their action happens in onItemClick.
        if (item.id == 2) {
            dispatchAction(11);
        }
    }

    /** One item per stored account (id 0 or 1 by credential type), then a centered item with id 2. */
    @Override
    public void loadItems(ArrayList items) {
        AccountStore store = new AccountStore(activity, 0);
        ArrayList<AccountEntry> accounts = store.loadAccounts();

        // Add one item per account (title = account name).
        for (int i = 0; i < accounts.size(); i++) {
            AccountEntry entry = accounts.get(i);
            String icon = entry.accountId;
            MenuItem item;
            // Credentials of type AccountResult get id 0 and any other type gets id 1. Both ids go
            // through the same confirm-and-remove path.
            if (entry.credential instanceof AccountResult) {
                item = new MenuItem(0, icon);
            } else {
                item = new MenuItem(1, icon);
            }
            items.add(item);
        }

        // Added after the loop so the delete entry always ends the list, even when there are no
        // accounts.
        MenuItem deleteItem = new MenuItem(2, activity.getString(R.string.delete_file));
        deleteItem.gravity = Gravity.CENTER;
        items.add(deleteItem);
    }

    @Override
    public String getHeaderText() {
        return activity.getString(R.string.header_delete_account);
    }
}
