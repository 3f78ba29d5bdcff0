/*
 * Drives Microsoft sign-in end to end under Robolectric against the server object that
 * AppTestSupport.start registers, then checks the stored account, Outlook events on the schedule
 * and token refresh. signIn() walks the account screens, starts AlsaRioActivity with the captured
 * intent, follows the server's redirect by hand and replays the login result into MainActivity;
 * every test builds on it. Work on background threads is awaited through AppTestSupport.waitFor
 * polling. The server's deny flag and its token request counter let the tests see which requests
 * reached it.
 */
package auth;

import static net.jallanor.multiplecalendar.view.ScheduleTestSupport.titles;
import static net.jallanor.multiplecalendar.view.ScheduleTestSupport.weekOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import alsario.LoginWebViewClient;
import alsario.TokenInfo;
import app.account.AccountEntry;
import app.account.AccountStore;
import app.calendar.CalendarInfo;
import app.calendar.CalendarListListener;
import app.calendar.RemoteCalendarProvider;
import app.calendar2.EventItem;
import app.calendar2.MonthView;
import app.settings.menu.BackupPreferenceFragment;
import app.settings.menu.ReloadPreferenceFragment;
import datetime.CalendarDate;
import net.jallanor.multiplecalendar.AppTestSupport;
import net.jallanor.multiplecalendar.MainActivity;
import net.jallanor.multiplecalendar.cloud.microsoft.AlsaRioActivity;
import net.jallanor.multiplecalendar.view.ScheduleTestSupport;
import net.jallanor.multiplecalendar.view.ScheduleView;
import standin.microsoft.MicrosoftStandIn;

/** Microsoft accounts: web sign-in (screen 11 row 1), Outlook events on the schedule, token refresh. */
@RunWith(RobolectricTestRunner.class)
public class MicrosoftAccountTest {
    /**
     * The same address AppTestSupport.registerStandIns gives the server, so stored account ids and
     * calendar names compare equal to it.
     */
    static final String USER = "outlook.user@example.com";
    MainActivity activity;
    MicrosoftStandIn server;

    @Before
    public void setUp() {
        // Set before startReturning so every date computed during the test, including the month
        // and day strings sent to the server, is in UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        activity = AppTestSupport.startReturning().get();
        // The server is read from a static field, so this must come after start(), which creates a
        // new one.
        server = MicrosoftStandIn.current;
    }

    ArrayList<AccountEntry> accounts() {
        // Loads the accounts from the store again on every call, so polling loops see writes made
        // by background threads.
        return new AccountStore(activity, 0).loadAccounts();
    }

    /** Opens screen 11 from the account list, picks Microsoft and plays the web view's part. */
    int signIn() throws Exception {
        // Action 10 opens the account list and action 11 opens screen 11 from it. The second item
        // of that screen then starts the login activity.
        AppTestSupport.currentScreen(activity).dispatchAction(10);
        AppTestSupport.currentScreen(activity).dispatchAction(11);
        BackupPreferenceFragment backup = (BackupPreferenceFragment) AppTestSupport.currentScreen(activity);
        backup.onItemSelected(backup.items.get(1));
        // The login activity is captured rather than launched, and its request code must be
        // REQCODE_ONEDRIVE.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AuthFlow.REQCODE_ONEDRIVE, started.requestCode);
        // setup() runs create, start and resume, which leaves the login URL as the web view's last
        // loaded URL.
        AlsaRioActivity login = Robolectric.buildActivity(AlsaRioActivity.class, started.intent).setup().get();
        WebView webView = login.webView;
        // The server is expected to answer the login page with 302. Its Location header is handed
        // to the client's onPageFinished, as if the web view had reached that address itself.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl()).openConnection();
        assertEquals(302, page.getResponseCode());
        ((LoginWebViewClient) shadowOf(webView).getWebViewClient()).onPageFinished(webView, page.getHeaderField("Location"));
        // The login activity must finish itself, and its result code and intent are fed to
        // MainActivity through receiveResult so the app handles them.
        assertTrue(login.isFinishing());
        int result = shadowOf(login).getResultCode();
        shadowOf(activity).receiveResult(started.intent, result, shadowOf(login).getResultIntent());
        // RESULT_OK after a normal sign-in, RESULT_CANCELED when server.deny is set.
        return result;
    }

    @Test
    public void signInStoresTheMicrosoftAccountAndReturnsToTheList() throws Exception {
        assertEquals(Activity.RESULT_OK, signIn());
        // The account is written off the main thread, so the count is polled.
        assertTrue(AppTestSupport.waitFor(() -> accounts().size() == 1));
        AccountEntry entry = accounts().get(0);
        assertEquals(USER, entry.accountId);
        assertTrue(entry.credential instanceof TokenInfo);
        assertTrue(((String) entry.credential.refreshToken).startsWith("refresh-"));
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.currentScreen(activity) instanceof ReloadPreferenceFragment));
        // The login pages' cookies are kept for the next sign-in.
        assertTrue(activity.getSharedPreferences("com.microsoft.live.null", 0).getString("ms_login_cookies", "").contains("nativeclient"));
    }

    @Test
    public void declinedSignInStoresNothing() throws Exception {
        // Set before signIn so the server refuses. Afterwards nothing is stored, no token request
        // is made, and the app stays on the backup screen.
        server.deny = true;
        assertEquals(Activity.RESULT_CANCELED, signIn());
        // Runs pending main-thread work so any navigation the result posted would already have
        // happened.
        AppTestSupport.idle();
        assertEquals(0, accounts().size());
        assertEquals(0, server.tokenRequests);
        assertTrue(AppTestSupport.currentScreen(activity) instanceof BackupPreferenceFragment);
    }

    @Test
    public void outlookEventsShowOnTheScheduleInTheirWeek() throws Exception {
        signIn();
        assertTrue(AppTestSupport.waitFor(() -> accounts().size() == 1));
        CalendarDate now = new CalendarDate();
        // CalendarDate months count from 0, hence the +1: month index 4 gives "-05".
        String month = String.format("%04d-%02d", now.year, now.month + 1);
        server.addEvent("Standup", month + "-10T09:00:00", month + "-10T09:30:00");
        // Spans the 20th to the 21st, so it must appear in those weeks but not in the week of the
        // 10th.
        server.addEvent("Offsite", month + "-20T09:00:00", month + "-21T17:00:00");
        // Graph compares the $filter range in UTC: a late event on the last day is still this month's.
        int last = now.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        server.addEvent("Late call", month + "-" + last + "T22:00:00", month + "-" + last + "T23:00:00");
        // Back from the account list to the schedule, which reloads the accounts on resume.
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.currentScreen(activity) instanceof ReloadPreferenceFragment));
        // Pops the account screen so the schedule is on top again.
        activity.screenManager.popBackStack();
        ScheduleView view = ScheduleTestSupport.draw(activity);
        // The month cache is keyed by year and 0-based month, as in CalendarDate.
        MonthView shown = view.monthCache.getMonth(now.year, now.month);
        // Events load in the background, so the test waits until all three titles are placed
        // before making exact checks.
        assertTrue(AppTestSupport.waitFor(() -> titles(weekOf(shown, 10)).contains("Standup") && titles(weekOf(shown, 21)).contains("Offsite")
                && titles(weekOf(shown, last)).contains("Late call")));
        // The week of the 10th must hold Standup alone.
        assertEquals("[Standup]", titles(weekOf(shown, 10)).toString());
        assertTrue(titles(weekOf(shown, 20)).contains("Offsite"));
        assertTrue(!titles(weekOf(shown, 10)).contains("Offsite"));
        EventItem item = (EventItem) weekOf(shown, 10).items.get(0);
        // day is the day of the month of the event's start.
        assertEquals(10, item.event.startTime.day);
    }

    @Test
    public void aValidTokenIsUsedAsIsAndAnExpiredOneIsRefreshedFirst() throws Exception {
        signIn();
        assertTrue(AppTestSupport.waitFor(() -> accounts().size() == 1));
        TokenInfo token = (TokenInfo) accounts().get(0).credential;
        // Restarting the token's life at now with a 3600 s lifetime makes it valid, so the first
        // fetch must not refresh it.
        token.expiresIn = 3600;
        token.issuedAt = Calendar.getInstance().getTimeInMillis();
        assertFalse(token.isExpired());
        RemoteCalendarProvider provider = new RemoteCalendarProvider(activity, token);
        // Baseline for counting token requests made by the fetches.
        int requests = server.tokenRequests;
        assertEquals(USER, fetchCalendar(provider));
        assertEquals(requests, server.tokenRequests);

        // An hour and a minute later the token has expired, and the server no longer takes it.
        token.issuedAt -= 3660 * 1000L;
        // The server also stops accepting the current access tokens, so the second fetch only
        // succeeds if the provider refreshes first.
        server.expireAccessTokens();
        Object oldAccess = token.accessToken;
        assertEquals(USER, fetchCalendar(provider));
        // Exactly one refresh request: 3660 s is past the 3600 s lifetime.
        assertEquals(requests + 1, server.tokenRequests);
        assertNotEquals(oldAccess, token.accessToken);
        assertFalse(token.isExpired());
    }

    /** The owner address of the calendar the provider lists, or "failed". */
    static String fetchCalendar(RemoteCalendarProvider provider) {
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals. The entry stays null until a callback fires.
        String[] result = new String[1];
        provider.fetchCalendars(new CalendarListListener() {
            @Override
            public void onCalendarsLoaded(ArrayList<CalendarInfo> calendars) {
                // The first calendar's name, which the tests expect to be the account address.
                result[0] = calendars.get(0).name;
            }

            @Override
            public void onLoadFailed() {
                result[0] = "failed";
            }
        });
        // The waitFor result is ignored: if 20 s pass with no callback, null is returned.
        AppTestSupport.waitFor(() -> result[0] != null);
        return result[0];
    }
}
