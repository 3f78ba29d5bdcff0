/*
 * Robolectric tests of the month schedule built from device calendars. setUp registers
 * DeviceCalendarProvider and stores one account. It then inserts three calendars, two for the
 * stored account and one for an account that is never stored, with events this month and next.
 * startAndLoad starts a returning user, draws once and waits until the calendar list has two
 * entries and day 10's week has items. Each test then checks account filtering and cursor closing,
 * placement of events across weeks, dragging into the next month, or a reload after pause and
 * resume.
 */
package net.jallanor.multiplecalendar.view;

import static net.jallanor.multiplecalendar.view.ScheduleTestSupport.draw;
import static net.jallanor.multiplecalendar.view.ScheduleTestSupport.titles;
import static net.jallanor.multiplecalendar.view.ScheduleTestSupport.weekOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import app.account.AccountEntry;
import app.account.AccountStore;
import app.calendar2.EventItem;
import app.calendar2.EventPair;
import app.calendar2.MonthView;
import app.calendar2.WeekRow;
import auth.AccountResult;
import datetime.CalendarDate;
import net.jallanor.multiplecalendar.AppTestSupport;
import net.jallanor.multiplecalendar.MainActivity;
import standin.calendar.DeviceCalendarProvider;

/** Screen 30: the month schedule of the stored Google account's device calendars. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScheduleViewTest {
    /**
     * The only stored account; calendars whose account_name equals it are the ones expected to
     * load.
     */
    static final String ALICE = "alice@example.com";
    /**
     * Midnight on the 1st of the current month and of the next month, taken from the device clock
     * in setUp. Every event is placed by day within one of these months.
     */
    CalendarDate thisMonth;
    CalendarDate nextMonth;
    /**
     * Row ids returned by insertCalendar. other belongs to an account that is never saved to
     * AccountStore.
     */
    long work;
    long holiday;
    long other;
    /**
     * Set by startAndLoad and used later to pause, resume or redraw the same activity.
     */
    ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // Registered before any insert, since insertCalendar and insertEvent both go through the
        // content resolver.
        DeviceCalendarProvider.register(AppTestSupport.app());
        ArrayList<AccountEntry> accounts = new ArrayList<AccountEntry>();
        accounts.add(new AccountEntry(ALICE, new AccountResult(ALICE)));
        // The saved list holds one account, and that account decides which calendars the schedule
        // should load.
        new AccountStore(AppTestSupport.app(), 0).saveAccounts(accounts);
        work = insertCalendar(ALICE);
        holiday = insertCalendar(ALICE);
        other = insertCalendar("bob@example.com");
        CalendarDate now = new CalendarDate();
        thisMonth = new CalendarDate(now.year, now.month, 1, 0, 0, 0);
        nextMonth = new CalendarDate(now.year, now.month + 1, 1, 0, 0, 0);
        // Dentist on day 10 from 9:00 to 10:00 is in a stored-account calendar, while the lunch at
        // 12:00 the same day is in the other account's calendar. Day 10's week therefore shows
        // whether other accounts are filtered out. Trip falls on day 5 of next month.
        insertEvent(work, "Dentist", thisMonth, 10, 9, 10, 10);
        insertEvent(other, "Bob's lunch", thisMonth, 10, 12, 10, 13);
        insertEvent(holiday, "Trip", nextMonth, 5, 14, 5, 16);
    }

    /**
     * Inserts a calendar row with only account_name set. It returns the new row id parsed from the
     * last path segment of the returned URI, so a URI ending in /3 gives 3.
     */
    static long insertCalendar(String account) {
        ContentValues values = new ContentValues();
        values.put("account_name", account);
        Uri uri = AppTestSupport.app().getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, values);
        return Long.parseLong(uri.getLastPathSegment());
    }

    /** An event from day d1 h1:00 to day d2 h2:00 of the given month. */
    static void insertEvent(long calendar, String title, CalendarDate month, int d1, int h1, int d2, int h2) {
        ContentValues values = new ContentValues();
        values.put("calendar_id", calendar);
        values.put("title", title);
        // Both ends use the same month, so an event made here never spans two months. Times are in
        // the default time zone.
        values.put("dtstart", new CalendarDate(month.year, month.month, d1, h1, 0, 0).calendar.getTimeInMillis());
        values.put("dtend", new CalendarDate(month.year, month.month, d2, h2, 0, 0).calendar.getTimeInMillis());
        AppTestSupport.app().getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
    }

    /** Starts as a returning user, draws once and waits until this month's events are in. */
    MonthView startAndLoad() {
        // The MonthView for this month is fetched once, after the first draw. The wait below then
        // expects that same object to receive the loaded items.
        controller = AppTestSupport.startReturning();
        ScheduleView view = draw(controller.get());
        MonthView month = view.monthCache.getMonth(thisMonth.year, thisMonth.month);
        // Two entries means both of the stored account's calendars are listed. The wait also needs
        // day 10's week to hold an item, which shows this month's events are in. The assertion
        // fails the test if waitFor gives up.
        assertTrue(AppTestSupport.waitFor(() -> view.calendarList.entries.size() == 2
                && !weekOf(month, 10).items.isEmpty()));
        return month;
    }

    /** Hands each query to the stand-in provider and keeps the cursor it returns. */
    static final class CursorRecorder extends ContentProvider {
        /**
         * Synchronized because queries can arrive on worker threads while the test thread reads
         * the list.
         */
        final List<Cursor> cursors = Collections.synchronizedList(new ArrayList<Cursor>());

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Keeps the very cursor handed to the caller, so isClosed later shows whether the app
            // closed it.
            Cursor cursor = DeviceCalendarProvider.current.query(uri, projection, selection, selectionArgs, sortOrder);
            cursors.add(cursor);
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Reports the provider as created. insert, delete and update do nothing, so the
            // recorder only serves queries.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void loadsOnlyTheStoredAccountsCalendarsAndClosesTheCursors() {
        CursorRecorder recorder = new CursorRecorder();
        // Registered before the activity starts, so every calendar query the app makes passes
        // through the recorder.
        ShadowContentResolver.registerProviderInternal(CalendarContract.AUTHORITY, recorder);
        MonthView month = startAndLoad();
        // A non-empty list shows that queries really went through the recorder, so the isClosed
        // loop cannot pass with nothing to check.
        assertFalse(recorder.cursors.isEmpty());
        for (Cursor cursor : recorder.cursors) {
            assertTrue(cursor.isClosed());
        }
        ArrayList<Long> ids = new ArrayList<Long>();
        for (Object pair : month.scheduleView.calendarList.entries) {
            ids.add(((EventPair) pair).calendar.id);
        }
        // Both stored-account calendars must be listed and the other account's must not. Day 10's
        // week then holds only Dentist, not the other account's lunch.
        assertTrue(ids.contains(work) && ids.contains(holiday));
        assertFalse(ids.contains(other));
        assertEquals("[Dentist]", titles(weekOf(month, 10)).toString());
    }

    @Test
    public void placesEventsInEveryWeekTheyOverlapInStartOrder() {
        // Breakfast starts at 7:00 on day 10, before Dentist at 9:00, so start order puts it
        // first. Conference runs from day 12 20:00 to day 21 10:00 and crosses week boundaries.
        insertEvent(work, "Breakfast", thisMonth, 10, 7, 10, 8);
        insertEvent(work, "Conference", thisMonth, 12, 20, 21, 10);
        MonthView month = startAndLoad();
        // Day 21's week is waited on separately, since startAndLoad only waited for day 10's week.
        AppTestSupport.waitFor(() -> titles(weekOf(month, 21)).contains("Conference"));
        WeekRow tenth = weekOf(month, 10);
        ArrayList<String> titles = titles(tenth);
        assertEquals("Breakfast", titles.get(0));
        assertEquals("Dentist", titles.get(1));
        // The day and weekday show on the first event of a day only.
        assertTrue(((EventItem) tenth.items.get(0)).showDate);
        assertFalse(((EventItem) tenth.items.get(1)).showDate);
        for (Object week : month.weeks) {
            WeekRow row = (WeekRow) week;
            // A week overlaps the conference when it starts on or before day 21 and ends on or
            // after day 12. For example, days 15–21 overlap but days 22–28 do not. The assertion
            // requires Conference in exactly the overlapping weeks.
            boolean overlaps = row.startDay <= 21 && row.endDay >= 12;
            assertEquals("week " + row.startDay, overlaps, titles(row).contains("Conference"));
        }
    }

    @Test
    public void draggingUpMovesToTheNextMonth() {
        MonthView month = startAndLoad();
        ScheduleView view = month.scheduleView;
        long t = SystemClock.uptimeMillis();
        // Each drag starts 20 px above the bottom edge and moves up in 20 px steps to y=20.
        int bottom = view.getHeight() - 20;
        // Each drag goes from near the bottom to near the top, and ends still so that no fling starts.
        for (int drag = 0; drag < 5 && view.monthCache.currentDate.month == thisMonth.month; drag++) {
            // At most five drags are made, and the loop stops once currentDate has left this
            // month, so further drags cannot move past the next month.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, bottom, 0));
            for (int y = bottom - 20; y >= 20; y -= 20) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200, y, 0));
            }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200, 20, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, 20, 0));
        }
        // currentDate.month is compared with nextMonth.month, which setUp worked out from the
        // clock.
        assertEquals(nextMonth.month, view.monthCache.currentDate.month);
        MonthView next = view.monthCache.getMonth(nextMonth.year, nextMonth.month);
        // Redraws so that the month list lays out its children before checking that the next month
        // is among them.
        draw(controller.get());
        assertTrue(view.monthList.children.contains(next));
        // Trip is on day 5 of next month, so it can only appear once that month has been loaded.
        assertTrue(AppTestSupport.waitFor(() -> titles(weekOf(next, 5)).contains("Trip")));
    }

    @Test
    public void resumeAfterPauseReloadsTheEvents() {
        MonthView month = startAndLoad();
        ScheduleView view = month.scheduleView;
        // Inserted after the first load, so it can only show up if the schedule queries the
        // provider again.
        insertEvent(work, "Late meeting", thisMonth, 10, 18, 10, 19);
        // A pause and resume drops the cached months and fetches the calendars again.
        controller.pause().resume();
        draw(controller.get());
        // Read from the cache again after resume instead of reusing the MonthView from
        // startAndLoad.
        MonthView reloaded = view.monthCache.getMonth(thisMonth.year, thisMonth.month);
        assertTrue(AppTestSupport.waitFor(() -> titles(weekOf(reloaded, 10)).contains("Late meeting")));
        // Dentist at 9:00 comes before Late meeting at 18:00. The exact list also shows that the
        // reload duplicated nothing.
        assertEquals("[Dentist, Late meeting]", titles(weekOf(reloaded, 10)).toString());
    }
}
