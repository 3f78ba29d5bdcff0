/*
 * Shows a two-item backup menu. Choosing an item creates an AuthFlow for that item's id and starts
 * its sign-in, passing a helper bound to this fragment. The chosen flow is kept in fileChooser so
 * that later activity results reach it. Results that arrive before any choice go only to the
 * superclass.
 */
package app.settings.menu;

import android.content.Intent;

import java.util.ArrayList;

import app.account.CredentialBase;
import auth.AuthFlow;
import net.jallanor.multiplecalendar.R;
import app.activity.ActivityResultHandler;
import app.work.AdSettingsHelper;

/**
 * Lists the two backup sources; choosing one starts the matching flow,
 * which then receives the activity results.
 **/
public final class BackupPreferenceFragment extends ListMenuFragment {

    public CredentialBase exporter;

    /** Flow that receives activity results; null until an item is chosen. */
    public ActivityResultHandler fileChooser;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded only after the superclass has handled the result.
        ActivityResultHandler handler = fileChooser;
        if (handler != null) {
            handler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onItemSelected(MenuItem item) {
        int id = item.id;
        // These ids match the ones added in loadItems, 0 for the app-label entry and 1 for the
        // web-label entry. Each id is passed on as the AuthFlow mode, and any other id does
        // nothing.
        if (id == 0) {
            AuthFlow flow = new AuthFlow(activity, 0);
            // Stored before startSignIn so a result produced by the sign-in already finds this
            // flow. Choosing again replaces the earlier flow.
            fileChooser = flow;
            flow.startSignIn(new AdSettingsHelper(this));
        } else if (id == 1) {
            AuthFlow flow = new AuthFlow(activity, 1);
            fileChooser = flow;
            flow.startSignIn(new AdSettingsHelper(this));
        }
    }

    @Override
    public void loadItems(ArrayList items) {
        // The order of insertion fixes the order shown on screen.
        items.add(new MenuItem(0, activity.getString(R.string.backup_gdrive_app_label)));
        items.add(new MenuItem(1, activity.getString(R.string.backup_gdrive_web_label)));
    }

    @Override
    public String getHeaderText() {
        return activity.getString(R.string.backup_header_label);
    }
}
