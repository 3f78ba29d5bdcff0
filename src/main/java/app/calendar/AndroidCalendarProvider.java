/*
 * Reads and writes calendars and events on the device through the Android CalendarContract content
 * provider, using a ContentResolver taken from the Context stored in the base class. Calendars and
 * events come back as LocalCalendarInfo and LocalCalendarEvent. The insert, update and delete
 * methods cast their arguments back to those types and use the stored ids to address rows. Every
 * query reads columns by position, so the two projection arrays and the index reads in the loops
 * must stay in the same order. Results go to a callback only when one is passed; otherwise the
 * work is still done and the result is dropped.
 */
package app.calendar;

import app.callbacks.CallbackHandler;
import app.settings.menu.DialogRunnable;
import app.settings.menu.AgendaScreen;
import app.calendar2.MonthView;
import app.work.AdSettingsHelper;

import net.jallanor.multiplecalendar.R;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;

import com.google.android.gms.internal.measurement.g1_2;

import java.util.ArrayList;
import java.util.TimeZone;

public final class AndroidCalendarProvider extends CalendarProvider {
    /**
     * doFetchCalendars reads these columns by index 0 to 10, so adding, removing or moving a
     * column here shifts every value read there.
     */
    public static final String[] CALENDAR_PROJECTION = new String[]{"_id", "name", "account_name", "account_type", "calendar_color", "calendar_displayName", "calendar_access_level", "calendar_timezone", "visible", "sync_events", "ownerAccount"};
    /**
     * doLoadEvents reads these 19 columns by position 0 to 18, so reordering this array silently
     * changes which value lands in which variable.
     */
    public static final String[] EVENT_PROJECTION = new String[]{"_id", "calendar_id", "title", "description", "eventLocation", "eventColor", "displayColor", "dtstart", "dtend", "duration", "eventTimezone", "eventEndTimezone", "allDay", "rrule", "rdate", "guestsCanModify", "guestsCanInviteOthers", "guestsCanSeeGuests", "organizer"};

    /**
     * Builds the writable event columns that insert and update share: title, description, start
     * and end as epoch milliseconds, and allDay as 1 or 0. Both startTime and endTime must be set,
     * because both are dereferenced. calendar_id and eventTimezone are not included here:
     * doInsertEvent adds them, and an update leaves the stored values unchanged.
     */
    public static ContentValues toContentValues(CalendarEvent calendarEvent) {
        ContentValues values = new ContentValues();
        values.put("title", calendarEvent.title);
        values.put("description", calendarEvent.description);
        values.put("dtstart", calendarEvent.getStartMillis());
        values.put("dtend", calendarEvent.endTime.calendar.getTimeInMillis());
        values.put("eventLocation", calendarEvent.location);
        values.put("allDay", calendarEvent.allDay ? 1 : 0);
        return values;
    }

    /**
     * Queries the events of one calendar and hands them to callback as LocalCalendarEvent objects.
     * startTime and endTime are epoch milliseconds, and passing 0 for both selects every event of
     * the calendar.
     */
    @Override
    public final void doLoadEvents(CalendarInfo calendar, long startTime, long endTime, MonthView callback) {
        long calendarId = calendar.id;
        Uri eventUri = CalendarContract.Events.CONTENT_URI;
        String[] selectionArgs;
        String selection;

        // Otherwise the filter keeps events that overlap the range. For a range of 1000 to 2000,
        // an event from 500 to 1000 matches because its dtend equals startTime. An event from 2000
        // to 3000 does not match, because its dtstart is not below 2000.
        if (startTime == 0 && endTime == 0) {
            selectionArgs = new String[]{String.valueOf(calendarId)};
            selection = "(calendar_id = ?)";
        } else {
            // The argument order follows the placeholders: endTime bounds dtstart and startTime
            // bounds dtend.
            selectionArgs = new String[]{String.valueOf(calendarId), String.valueOf(endTime), String.valueOf(startTime)};
            selection = "(calendar_id = ? and dtstart < ?  and dtend >= ?)";
        }
        Context ctx = (Context) this.context;
        ContentResolver resolver = ctx.getContentResolver();
        String[] eventProjection = EVENT_PROJECTION;
        Cursor cursor = resolver.query(eventUri,
                eventProjection, selection,
                selectionArgs, null);
        // Logs the projection's column names as a header for the per-row log lines written below.
        StringBuilder sb = new StringBuilder();
        for (String anEventProjection : eventProjection) {
            sb.append(anEventProjection).append(',');
        }
        Log.d("GoogleCalendar", sb.toString());
        ArrayList<CalendarEvent> events = new ArrayList<CalendarEvent>();
        while (cursor.moveToNext()) {
            long evtId = cursor.getLong(0);
            long calId = cursor.getLong(1);
            String title = cursor.getString(2);
            String description = cursor.getString(3);
            String location = cursor.getString(4);
            int eventColor = cursor.getInt(5);
            int displayColor = cursor.getInt(6);
            long eventStart = cursor.getLong(7);
            long eventEnd = cursor.getLong(8);
            String duration = cursor.getString(9);
            String eventTimezone = cursor.getString(10);
            String eventEndTimezone = cursor.getString(11);
            int allDay = cursor.getInt(12);
            String rruleEvtInfo = cursor.getString(13);
            String rdate = cursor.getString(14);
            int guestCanModify = cursor.getInt(15);
            int guestCanInviteOthers =  cursor.getInt(16);
            int guestCanSeeGuests = cursor.getInt(17);
            String organizer = cursor.getString(18);
            Log.d("GoogleCalendar", evtId + "," + calId+ "," + title + "," + description + "," + location + "," + displayColor + "," + eventColor + "," + eventStart + "," + eventEnd + "," + duration + "," + eventTimezone + "," + eventEndTimezone + "," + allDay + "," + rruleEvtInfo + "," + rdate + ","+  guestCanModify +","+guestCanInviteOthers+","+guestCanSeeGuests+"," + organizer + ",");
            // Only id, title, description, location, start, end and allDay are copied into the
            // event; the other columns are read only for the log line. The cast requires calendar
            // to be a LocalCalendarInfo, as doFetchCalendars creates; any other CalendarInfo
            // throws ClassCastException.
            LocalCalendarEvent evt = new LocalCalendarEvent(this, (LocalCalendarInfo) calendar);
            evt.eventId = evtId;
            evt.title = title;
            evt.description = description;
            evt.location = location;
            evt.setStartTime(eventStart);
            evt.setEndTime(eventEnd);
            evt.allDay = allDay != 0;
            events.add(evt);
        }
        // Closes the cursor once every row has been copied, before the callback runs.
        cursor.close();
        // With a null callback the query still runs and its results are dropped.
        if (callback != null) {
            callback.addEvents(events);
        }
    }

    /**
     * Lists every calendar the content provider returns, with no selection or sort order. Each one
     * is reported as a LocalCalendarInfo built from account_name and _id; the other columns are
     * only logged.
     */
    @Override
    public final void doFetchCalendars(CalendarListListener listener) {
        ArrayList<CalendarInfo> calendars = new ArrayList<CalendarInfo>();
        Uri calUri = CalendarContract.Calendars.CONTENT_URI;
        String[] calProjection = CALENDAR_PROJECTION;
        Context ctx = (Context) this.context;
        ContentResolver resolver = ctx.getContentResolver();
        Cursor cursor = resolver.query(calUri, calProjection, null, null, null);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < calProjection.length; i++) {
            sb.append(calProjection[i]).append(',');
        }
        Log.d("GoogleCalendar", sb.toString());
        while (cursor.moveToNext()) {
            long calID = cursor.getLong(0);
            String displayName = cursor.getString(1);
            String accountName = cursor.getString(2);
            String accountType = cursor.getString(3);
            int color = cursor.getInt(4);
            String displayNameV =  cursor.getString(5);
            int accessLevel = cursor.getInt(6);
            String timezone = cursor.getString(7);
            int visible = cursor.getInt(8);
            int event_visible = cursor.getInt(9);
            String owner = cursor.getString(10);
            // The color is logged as eight hex digits; for example, -16776961 prints as
            // 0xFF0000FF.
            Log.d("GoogleCalendar", calID + "," + displayName + "," + accountName + "," + accountType + "," + String.format("0x%08X", color) + "," + displayNameV + "," + accessLevel + "," + timezone + "," + visible + "," + event_visible + "," + owner + ",");
            // The calendar is named after its account, so two calendars of one account share a
            // name and only the id tells them apart.
            calendars.add(new LocalCalendarInfo(accountName, calID));
        }
        cursor.close();
        if (listener != null) {
            listener.onCalendarsLoaded(calendars);
        }
    }

    /**
     * Deletes the row whose eventId is appended to the events URI. onDeleted is called whatever
     * number of rows were deleted, including zero.
     */
    @Override
    public final void doDeleteEvent(CalendarEvent itemToDelete, DeleteCallback callback) {
        Context ctx = (Context) this.context;
        ContentResolver resolver = ctx.getContentResolver();
        Uri eventUri = CalendarContract.Events.CONTENT_URI;
        LocalCalendarEvent entry = (LocalCalendarEvent) itemToDelete;
        resolver.delete(ContentUris.withAppendedId(eventUri, entry.eventId), null, null);
        if (callback != null) {
            callback.onDeleted();
        }
    }

    /**
     * Inserts a new row into the event's calendar, which must be a LocalCalendarInfo. The URI
     * returned by insert is not kept, so the event object gets no eventId here.
     */
    @Override
    public final void doInsertEvent(CalendarEvent eventToAdd, CallbackHandler callback) {
        LocalCalendarInfo calendarInfo = (LocalCalendarInfo) eventToAdd.calendarInfo;
        Context ctx = (Context) this.context;
        ContentResolver resolver = ctx.getContentResolver();
        Uri eventUri = CalendarContract.Events.CONTENT_URI;
        ContentValues values = toContentValues(eventToAdd);
        values.put("calendar_id", calendarInfo.id);
        // Uses the device's default zone ID at the time of the insert, for example Europe/Berlin.
        // The dtstart and dtend values themselves are epoch milliseconds.
        values.put("eventTimezone", TimeZone.getDefault().getID());
        resolver.insert(eventUri, values);
        if (callback != null) {
            // The callback's target must be a g1_2 whose c is an AgendaScreen. The dialog is posted
            // to its activity because this code runs on a worker thread.
            AgendaScreen eventEditor = (AgendaScreen) ((g1_2) callback.target).c;
            eventEditor.activity.runOnUiThread(new DialogRunnable(eventEditor, R.string.event_added));
        }
    }

    /**
     * Rewrites the toContentValues columns on the row with this event's eventId; the calendar and
     * the time zone stay as stored. The confirmation dialog is posted whatever number of rows
     * changed.
     */
    @Override
    public final void doUpdateEvent(CalendarEvent event, AdSettingsHelper helper) {
        Context ctx = (Context) this.context;
        ContentResolver resolver = ctx.getContentResolver();
        Uri eventUri = CalendarContract.Events.CONTENT_URI;
        LocalCalendarEvent calEvt = (LocalCalendarEvent) event;
        ContentValues values = toContentValues(event);
        resolver.update(ContentUris.withAppendedId(eventUri, calEvt.eventId), values, null, null);
        if (helper != null) {
            // The helper's target must be an AgendaScreen. The dialog is posted to the UI thread.
            AgendaScreen editor = (AgendaScreen) helper.target;
            editor.activity.runOnUiThread(new DialogRunnable(editor, R.string.event_updated));
        }
    }

    /**
     * Nothing to free: each query closes its own cursor.
     */
    public final void release() {
    }

    /**
     * The Context becomes the base class's context field, which every method casts back to get a
     * ContentResolver.
     */
    public AndroidCalendarProvider(Context context) {
        super(context);
    }
}
