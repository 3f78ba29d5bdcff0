/*
 * Drives the event editor against a Microsoft Graph server held in MicrosoftStandIn.current, using
 * one signed-in Outlook account. setUp stores that account through AccountStore, the way sign-in
 * does. Each test then makes the schedule load events by pausing and resuming it, taps an event or
 * the refresh button to open the editor, and acts on it. Each test reads the result dialog and
 * then checks the server's events. Times are compared as Graph dateTime strings in UTC, and the
 * default time zone is set to UTC first.
 */
package app.calendar;

import static net.jallanor.multiplecalendar.view.ScheduleTestSupport.draw;
import static net.jallanor.multiplecalendar.view.ScheduleTestSupport.waitForItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import alsario.TokenInfo;
import app.account.AccountEntry;
import app.account.AccountStore;
import app.api.ApiConverter;
import app.calendar2.EventItem;
import app.settings.menu.AgendaScreen;
import app.settings.menu.ScheduleFragment;
import datetime.CalendarDate;
import net.jallanor.multiplecalendar.AppTestSupport;
import net.jallanor.multiplecalendar.MainActivity;
import net.jallanor.multiplecalendar.R;
import net.jallanor.multiplecalendar.view.ScheduleTestSupport;
import standin.microsoft.MicrosoftStandIn;

/** Screens 40 and 41 for an Outlook event: Graph PATCH, POST and DELETE on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OutlookEventEditorTest {
    static final String USER = "outlook.user@example.com";
    MainActivity activity;
    MicrosoftStandIn server;
    String month;

    @Before
    public void setUp() throws Exception {
        // Setting the default zone to UTC makes local times in the editor and the UTC strings on
        // the server agree, so 09:00 stays 09:00.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        activity = AppTestSupport.startReturning().get();
        server = MicrosoftStandIn.current;
        // A signed-in Microsoft account, stored as the sign-in stores it.
        JSONObject tokens = server.issueTokens();
        TokenInfo token = new TokenInfo();
        token.accessToken = tokens.getString("access_token");
        token.refreshToken = tokens.getString("refresh_token");
        token.userId = USER;
        ArrayList<AccountEntry> accounts = new ArrayList<AccountEntry>();
        accounts.add(new AccountEntry(USER, token));
        new AccountStore(activity, 0).saveAccounts(accounts);
        CalendarDate now = new CalendarDate();
        // CalendarDate.month is zero-based, as the + 1 shows. A month value of 2 formats as "03",
        // and the year is zero-padded to four digits.
        month = String.format("%04d-%02d", now.year, now.month + 1);
    }

    /** A pause and resume of the schedule reloads the stored accounts. */
    void reload() {
        // Pausing and then resuming the current screen is how the schedule is made to reload the
        // stored accounts and their events.
        activity.screenManager.currentScreen().pause();
        activity.screenManager.currentScreen().resume();
    }

    /** Reloads the schedule and waits for the event titled title. */
    EventItem item(String title) {
        reload();
        CalendarDate now = new CalendarDate();
        // The event is looked up in the current month's cache, so events added with month must
        // fall in it.
        return waitForItem(draw(activity).monthCache.getMonth(now.year, now.month), title);
    }

    AgendaScreen tap(EventItem item) {
        return (AgendaScreen) ScheduleTestSupport.tap(activity, item);
    }

    static void closeResult(int messageRes) {
        // The dialog must be showing and carry exactly the expected message. An error dialog with
        // another message keeps the wait going, and the wait then fails.
        assertTrue(AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                        .equals(AppTestSupport.app().getString(messageRes))));
        // Closing the result dialog with its positive button is what returns the editor to the
        // schedule, which the tests check after.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
    }

    static String utc(JSONObject event, String key) throws Exception {
        // Graph gives start and end as objects with dateTime and timeZone. A zone other than UTC
        // fails here before the time is compared.
        assertEquals("UTC", event.getJSONObject(key).getString("timeZone"));
        return event.getJSONObject(key).getString("dateTime");
    }

    @Test
    public void editingAnOutlookEventPatchesItOnGraph() throws Exception {
        // addEvent returns the created event as JSON. Its id is kept so the same event can be
        // fetched after the PATCH.
        String id = server.addEvent("Review", month + "-10T09:00:00", month + "-10T10:00:00").getString("id");
        AgendaScreen editor = tap(item("Review"));
        ((EditText) editor.view.findViewById(R.id.event_title)).setText("Review (moved)");
        editor.view.findViewById(R.id.event_end_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The end moves from 10:00 to 11:30, while the start stays at 09:00.
        picker.updateTime(11, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        editor.view.findViewById(R.id.event_save).performClick();

        closeResult(R.string.event_updated);
        JSONObject stored = server.getEvent(id);
        assertEquals("Review (moved)", stored.getString("subject"));
        // Written as Pacific time, the times land unchanged in UTC.
        assertEquals(month + "-10T09:00:00.0000000", utc(stored, "start"));
        // Graph writes seven fraction digits, so 11:30 comes back as 11:30:00.0000000.
        assertEquals(month + "-10T11:30:00.0000000", utc(stored, "end"));
        assertTrue(AppTestSupport.currentScreen(activity) instanceof ScheduleFragment);
        // A fresh reload shows the changed title and end, so the edit reached the schedule through
        // the server, not only the editor.
        assertEquals(11, item("Review (moved)").event.endTime.hour);
    }

    @Test
    public void aNewEventForTheOnlyAccountIsPostedToGraph() throws Exception {
        reload();
        // The refresh button opens the editor for a new event. With a single account no chooser
        // dialog is shown, and the save posts straight away.
        activity.findViewById(R.id.refresh).performClick();
        AgendaScreen editor = (AgendaScreen) AppTestSupport.currentScreen(activity);
        assertEquals(0, editor.mode);
        ((EditText) editor.view.findViewById(R.id.event_title)).setText("Party");
        editor.view.findViewById(R.id.event_save).performClick();

        closeResult(R.string.event_added);
        assertEquals(1, server.events().size());
        JSONObject stored = server.events().values().iterator().next();
        assertEquals("Party", stored.getString("subject"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.0000000", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The pattern copies Graph's seven-digit fraction, so the editor's default start,
        // formatted in UTC, must match the stored start exactly.
        assertEquals(format.format(editor.event.getStartMillis()), utc(stored, "start"));
        assertTrue(AppTestSupport.currentScreen(activity) instanceof ScheduleFragment);
    }

    @Test
    public void deletingAnOutlookEventDeletesItOnGraph() throws Exception {
        server.addEvent("Review", month + "-10T09:00:00", month + "-10T10:00:00");
        AgendaScreen editor = tap(item("Review"));
        editor.view.findViewById(R.id.event_delete).performClick();

        closeResult(R.string.event_deleted);
        assertTrue(server.events().isEmpty());
        assertTrue(AppTestSupport.currentScreen(activity) instanceof ScheduleFragment);
    }

    @Test
    public void anUnreachableGraphIsReported() throws Exception {
        server.addEvent("Review", month + "-10T09:00:00", month + "-10T10:00:00");
        AgendaScreen editor = tap(item("Review"));
        String graphUrl = ApiConverter.graphUrl;
        // Port 1 on the loopback address is used so the save request fails, and the test expects
        // the failure message, not a crash.
        ApiConverter.graphUrl = "http://127.0.0.1:1/v1.0";
        try {
            editor.view.findViewById(R.id.event_save).performClick();
            closeResult(R.string.event_update_failed);
        } finally {
            // graphUrl is a static shared by every later test, so it is restored even when the
            // assertion fails.
            ApiConverter.graphUrl = graphUrl;
        }
    }
}
