/*
 * Covers the editor for events in the device calendar. It edits, saves with swapped times,
 * deletes, and creates events for one or two Google accounts. setUp registers
 * DeviceCalendarProvider, then inserts Alice's and Bob's calendars and a Dentist event from 09:00
 * to 10:00 on the 10th of the current month in Alice's calendar. Tests open the editor by tapping
 * the schedule item or the refresh button. They wait for the result dialog, then check the Events
 * rows through the content resolver. Stored times are compared as decimal strings of epoch millis,
 * built with millis on the same day.
 */
package app.settings.menu;

import static net.jallanor.multiplecalendar.view.ScheduleTestSupport.draw;
import static net.jallanor.multiplecalendar.view.ScheduleTestSupport.waitForItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.account.AccountEntry;
import app.account.AccountStore;
import app.calendar2.EventItem;
import auth.AccountResult;
import datetime.CalendarDate;
import net.jallanor.multiplecalendar.AppTestSupport;
import net.jallanor.multiplecalendar.MainActivity;
import net.jallanor.multiplecalendar.R;
import net.jallanor.multiplecalendar.view.ScheduleTestSupport;

/** Screens 40 and 41: edit, create and delete device events. */
@RunWith(RobolectricTestRunner.class)
public class EventEditorTest {
    static final String ALICE = "alice@example.com";
    static final String BOB = "bob@example.com";
    long aliceCalendar;
    long bobCalendar;
    long dentist;
    CalendarDate day;
    MainActivity activity;

    @Before
    public void setUp() {
        AppTestSupport.makeReturningUser();
        // The provider is registered before any Calendars or Events insert in this method, and
        // those inserts rely on it.
        standin.calendar.DeviceCalendarProvider.register(AppTestSupport.app());
        aliceCalendar = insertCalendar(ALICE);
        bobCalendar = insertCalendar(BOB);
        CalendarDate now = new CalendarDate();
        // Day 10 is used so the event falls in the current month, which item looks up in the month
        // cache.
        day = new CalendarDate(now.year, now.month, 10, 9, 0, 0);
        ContentValues values = new ContentValues();
        values.put("calendar_id", aliceCalendar);
        values.put("title", "Dentist");
        values.put("dtstart", millis(9, 0));
        values.put("dtend", millis(10, 0));
        // The id is parsed from the URI the insert returns, and the later row lookups use it.
        dentist = ContentUris.parseId(resolverInsert(CalendarContract.Events.CONTENT_URI, values));
    }

    long millis(int hour, int minute) {
        // This gives the epoch millis of hour:minute on day, in the same calendar the schedule
        // uses. For example, millis(11, 30) is the end time expected after an edit to 11:30.
        return new CalendarDate(day.year, day.month, day.day, hour, minute, 0).calendar.getTimeInMillis();
    }

    static Uri resolverInsert(Uri uri, ContentValues values) {
        return AppTestSupport.app().getContentResolver().insert(uri, values);
    }

    static long insertCalendar(String account) {
        ContentValues values = new ContentValues();
        values.put("account_name", account);
        values.put("account_type", "com.google");
        return ContentUris.parseId(resolverInsert(CalendarContract.Calendars.CONTENT_URI, values));
    }

    static void storeAccounts(String... names) {
        ArrayList<AccountEntry> accounts = new ArrayList<AccountEntry>();
        for (String name : names) {
            accounts.add(new AccountEntry(name, new AccountResult(name)));
        }
        new AccountStore(AppTestSupport.app(), 0).saveAccounts(accounts);
    }

    /** The Events row of id as {title, dtstart, dtend, calendar_id}, or null once deleted. */
    static String[] row(long id) {
        // The query targets the single event URI, so at most one row comes back, and getString
        // turns the long columns into decimal text.
        try (Cursor c = AppTestSupport.app().getContentResolver().query(
                ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id),
                new String[] {"title", "dtstart", "dtend", "calendar_id"}, null, null, null)) {
            if (!c.moveToFirst()) {
                // An empty cursor means the event was deleted, and deleteRemovesTheRow asserts
                // exactly this null.
                return null;
            }
            return new String[] {c.getString(0), c.getString(1), c.getString(2), c.getString(3)};
        }
    }

    /** Waits up to 30 s: the worker threads are slow on a loaded machine. */
    static boolean await(BooleanSupplier condition) {
        for (int i = 0; i < 6; i++) {
            // Each pass is one waitFor call. The loop stops at the first pass that sees the
            // condition, and it returns false only after six passes all fail.
            if (AppTestSupport.waitFor(condition)) {
                return true;
            }
        }
        return false;
    }

    /** The schedule's item of the event titled title on day 10, once loaded. */
    EventItem item(String title) {
        // The month cache is read for day's month, so only events in that month can be found.
        return waitForItem(draw(activity).monthCache.getMonth(day.year, day.month), title);
    }

    /** Taps the event in the schedule: the editor (screen 40) opens with it. */
    AgendaScreen tap(EventItem item) {
        return (AgendaScreen) ScheduleTestSupport.tap(activity, item);
    }

    AgendaScreen openDentist() {
        storeAccounts(ALICE);
        // Only Alice is stored, so only her calendar, which holds Dentist, is loaded.
        activity = AppTestSupport.start().get();
        AgendaScreen editor = tap(item("Dentist"));
        // Mode 1 is what the editor shows for an existing event, while the refresh button opens it
        // in mode 0 for a new one.
        assertEquals(1, editor.mode);
        return editor;
    }

    static void setTime(AgendaScreen editor, int labelId, int hour, int minute) {
        // Tapping the time label opens a TimePickerDialog. The time is set on it and confirmed
        // with its positive button, so the label takes the new value.
        editor.view.findViewById(labelId).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Waits for the result dialog, checks its message and closes it. */
    static void closeResult(int messageRes) {
        // This uses await, not a single waitFor, because the save runs on worker threads before
        // the dialog appears.
        assertTrue(await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                        .equals(AppTestSupport.app().getString(messageRes))));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
    }

    @Test
    public void editingTitleAndEndTimeUpdatesTheRowAndTheSchedule() {
        AgendaScreen editor = openDentist();
        ((EditText) editor.view.findViewById(R.id.event_title)).setText("Dentist (moved)");
        setTime(editor, R.id.event_end_time, 11, 30);
        // The label shows the picked time as 24-hour HH:mm.
        assertEquals("11:30", ((TextView) editor.view.findViewById(R.id.event_end_time)).getText().toString());
        editor.view.findViewById(R.id.event_save).performClick();

        closeResult(R.string.event_updated);
        assertEquals(Arrays.asList("Dentist (moved)", "" + millis(9, 0), "" + millis(11, 30), "" + aliceCalendar),
                Arrays.asList(row(dentist)));
        assertTrue(AppTestSupport.currentScreen(activity) instanceof ScheduleFragment);
        // The schedule shows the change, and a tap opens the editor again.
        assertTrue(tap(item("Dentist (moved)")) instanceof AgendaScreen);
    }

    @Test
    public void confirmedSaveOfAnEndBeforeTheStartSwapsThem() {
        AgendaScreen editor = openDentist();
        // The end now comes before the 09:00 start. After the confirmed save, the stored start is
        // 08:00 and the stored end is 09:00.
        setTime(editor, R.id.event_end_time, 8, 0);
        // Done asks "save changes?"; Save runs the save on the editor's task queue.
        editor.view.findViewById(R.id.event_done).performClick();
        AppTestSupport.idle();
        // Positive on the "save changes?" dialog is the Save choice.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        closeResult(R.string.event_updated);
        String[] stored = row(dentist);
        assertEquals("" + millis(8, 0), stored[1]);
        assertEquals("" + millis(9, 0), stored[2]);
    }

    @Test
    public void deleteRemovesTheRow() {
        AgendaScreen editor = openDentist();
        editor.view.findViewById(R.id.event_delete).performClick();

        closeResult(R.string.event_deleted);
        assertEquals(null, row(dentist));
        assertTrue(AppTestSupport.currentScreen(activity) instanceof ScheduleFragment);
    }

    @Test
    public void newEventWithTwoAccountsAsksWhichAndLandsInThatCalendar() {
        storeAccounts(ALICE, BOB);
        activity = AppTestSupport.start().get();
        activity.findViewById(R.id.refresh).performClick();
        AgendaScreen editor = (AgendaScreen) AppTestSupport.currentScreen(activity);
        assertEquals(0, editor.mode);
        // A new event has nothing to delete, so the delete button is hidden.
        assertEquals(View.GONE, editor.view.findViewById(R.id.event_delete).getVisibility());
        ((EditText) editor.view.findViewById(R.id.event_title)).setText("Party");
        // With two stored accounts, save first shows a chooser listing both accounts instead of
        // saving at once.
        editor.view.findViewById(R.id.event_save).performClick();

        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] names = shadowOf(chooser).getItems();
        assertEquals(2, names.length);
        // Bob is found by name, because the test does not assume the order of the chooser's items.
        shadowOf(chooser).clickOnItem(Arrays.asList(names).indexOf(BOB));

        closeResult(R.string.event_added);
        try (Cursor c = activity.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[] {"calendar_id"}, "title = ?", new String[] {"Party"}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(bobCalendar, c.getLong(0));
            // Exactly one Party row must exist, in Bob's calendar, so the event was not also added
            // to Alice's calendar.
            assertFalse(c.moveToNext());
        }
        assertTrue(AppTestSupport.currentScreen(activity) instanceof ScheduleFragment);
    }
}
