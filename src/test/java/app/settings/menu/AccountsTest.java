/*
 * Covers the accounts screens. They list the stored accounts with an add row last, add a Google
 * account through the system account chooser, and remove one after a long press and a
 * confirmation. Each test reaches the list from the schedule through the settings page. It checks
 * both the AccountStore contents and the calendars the schedule shows after going back. Calendars
 * are inserted through the CalendarContract provider and tied to an account by account_name and
 * account_type.
 */
package app.settings.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import app.account.AccountEntry;
import app.account.AccountStore;
import app.calendar2.EventPair;
import auth.AccountResult;
import net.jallanor.multiplecalendar.AppTestSupport;
import net.jallanor.multiplecalendar.MainActivity;
import net.jallanor.multiplecalendar.R;

/** Screens 10 and 11: list, add a Google account through the chooser, remove. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    static final String CAROL = "carol@example.com";

    static void layout(MainActivity activity) {
        View decor = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at a fixed 480 by 800, so the RecyclerView
        // creates views for its visible rows. Without that, findViewHolderForAdapterPosition would
        // find no holder to click.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    static View row(MainActivity activity, int position) {
        // Layout runs before every lookup, because rows added or removed since the last pass have
        // no holder until laid out again.
        layout(activity);
        ListMenuFragment page = (ListMenuFragment) AppTestSupport.currentScreen(activity);
        return page.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static ArrayList<AccountEntry> stored() {
        // This reads the store fresh on each call, so asserts see what was saved after the last
        // action, not a cached list.
        return new AccountStore(AppTestSupport.app(), 0).loadAccounts();
    }

    /** Schedule → settings (header add button) → accounts (first settings row). */
    static ReloadPreferenceFragment openAccounts(MainActivity activity) {
        activity.findViewById(R.id.add).performClick();
        // R.id.add in the schedule header opens settings, and its first row opens the account
        // list.
        activity.findViewById(R.id.settings_accounts).performClick();
        return (ReloadPreferenceFragment) AppTestSupport.currentScreen(activity);
    }

    /** Accounts → add row (tap) → Google row (tap): the chooser request. */
    static ShadowActivity.IntentForResult openChooser(MainActivity activity) {
        ReloadPreferenceFragment list = openAccounts(activity);
        // The add row is always last in items, after one row per stored account. With no accounts
        // it is at position 0.
        row(activity, list.items.size() - 1).performClick();
        assertTrue(AppTestSupport.currentScreen(activity) instanceof BackupPreferenceFragment);
        // Row 0 of the add page is Google. Tapping it starts the account chooser for a result
        // instead of changing screens.
        row(activity, 0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The result is later delivered under this same intent, so request code 100 ties it back
        // to the add flow.
        assertEquals(100, request.requestCode);
        return request;
    }

    static long insertCalendar(String account) {
        ContentValues values = new ContentValues();
        values.put("account_name", account);
        values.put("account_type", "com.google");
        Uri uri = AppTestSupport.app().getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, values);
        // The provider returns the new row's URI, and its last path segment is the calendar id
        // that the schedule entries are compared with.
        return Long.parseLong(uri.getLastPathSegment());
    }

    @Test
    public void addGoogleAccountStoresListsAndShowsItsCalendars() {
        MainActivity activity = AppTestSupport.startReturning().get();
        // The calendar exists before the account does, so it appears only once the account is
        // stored.
        long calendar = insertCalendar(CAROL);
        ShadowActivity.IntentForResult request = openChooser(activity);

        // A successful chooser result carries only the chosen name under KEY_ACCOUNT_NAME. That
        // name becomes both the stored accountId and the first list title.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, CAROL));
        AppTestSupport.idle();

        assertEquals(1, stored().size());
        assertEquals(CAROL, stored().get(0).accountId);
        assertTrue(stored().get(0).credential instanceof AccountResult);
        ReloadPreferenceFragment list = (ReloadPreferenceFragment) AppTestSupport.currentScreen(activity);
        assertEquals(CAROL, list.items.get(0).title);
        // Two items means Carol's row plus the add row.
        assertEquals(2, list.items.size());

        activity.screenManager.popBackStack();
        // Two pops undo the two pushes made by openAccounts: accounts, then settings.
        activity.screenManager.popBackStack();
        ScheduleFragment schedule = (ScheduleFragment) AppTestSupport.currentScreen(activity);
        assertTrue(EventEditorTest.await(() -> schedule.scheduleView.calendarList.entries.size() == 1));
        EventPair pair = (EventPair) schedule.scheduleView.calendarList.entries.get(0);
        assertEquals(calendar, pair.calendar.id);
    }

    @Test
    public void cancellingTheChooserStoresNothing() {
        MainActivity activity = AppTestSupport.startReturning().get();
        ShadowActivity.IntentForResult request = openChooser(activity);

        // A cancelled result has no data intent, and the add page stays open instead of returning
        // to the list.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        AppTestSupport.idle();

        assertEquals(0, stored().size());
        assertTrue(AppTestSupport.currentScreen(activity) instanceof BackupPreferenceFragment);
    }

    @Test
    public void longPressRemovesTheAccountAfterConfirming() {
        ArrayList<AccountEntry> accounts = new ArrayList<AccountEntry>();
        accounts.add(new AccountEntry(CAROL, new AccountResult(CAROL)));
        accounts.add(new AccountEntry("dave@example.com", new AccountResult("dave@example.com")));
        new AccountStore(AppTestSupport.app(), 0).saveAccounts(accounts);
        MainActivity activity = AppTestSupport.startReturning().get();
        insertCalendar(CAROL);
        long dave = insertCalendar("dave@example.com");
        ReloadPreferenceFragment list = openAccounts(activity);
        // The list order is not fixed by the test, so Carol's position is found by her title.
        int carol = list.items.get(0).title.equals(CAROL) ? 0 : 1;

        // A tap on an account row does nothing; the long press asks first.
        row(activity, carol).performClick();
        assertSame(list, AppTestSupport.currentScreen(activity));
        assertEquals(2, stored().size());
        row(activity, carol).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();

        assertEquals(1, stored().size());
        assertEquals("dave@example.com", stored().get(0).accountId);
        // The list still has two items: Dave's row and the add row.
        assertEquals(2, list.items.size());
        assertEquals("dave@example.com", list.items.get(0).title);

        // Back on the schedule only Dave's calendar is left.
        activity.screenManager.popBackStack();
        activity.screenManager.popBackStack();
        ScheduleFragment schedule = (ScheduleFragment) AppTestSupport.currentScreen(activity);
        assertTrue(EventEditorTest.await(() -> schedule.scheduleView.calendarList.entries.size() == 1));
        // Carol's calendar is still in the provider, but without her account only Dave's calendar
        // is listed.
        assertEquals(dave, ((EventPair) schedule.scheduleView.calendarList.entries.get(0)).calendar.id);
    }
}
