package standin.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for the device calendar provider (CalendarContract, authority com.android.calendar):
 * an in-memory SQLite database with the Calendars and Events columns the app reads and writes.
 * URIs are content://com.android.calendar/calendars or /events, with an optional row id.
 */
public final class DeviceCalendarProvider extends ContentProvider {
    public SQLiteDatabase db;

    /** The provider registered last, and the application it was registered for. */
    public static DeviceCalendarProvider current;
    public static Context registeredFor;

    /**
     * Registers an empty provider with Robolectric, once per application; the tests and the start
     * call it. Robolectric is on the test class path only, so it is looked up by name.
     */
    public static DeviceCalendarProvider register(Context application) {
        if (current != null && registeredFor == application) {
            return current;
        }
        registeredFor = application;
        try {
            current = (DeviceCalendarProvider) Class.forName("org.robolectric.Robolectric")
                    .getMethod("setupContentProvider", Class.class, String.class)
                    .invoke(null, DeviceCalendarProvider.class, CalendarContract.AUTHORITY);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return current;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, account_name TEXT,"
                + " account_type TEXT, calendar_color INTEGER, calendar_displayName TEXT, calendar_access_level INTEGER,"
                + " calendar_timezone TEXT, visible INTEGER, sync_events INTEGER, ownerAccount TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, title TEXT,"
                + " description TEXT, eventLocation TEXT, eventColor INTEGER, displayColor INTEGER, dtstart INTEGER,"
                + " dtend INTEGER, duration TEXT, eventTimezone TEXT, eventEndTimezone TEXT, allDay INTEGER, rrule TEXT,"
                + " rdate TEXT, guestsCanModify INTEGER, guestsCanInviteOthers INTEGER, guestsCanSeeGuests INTEGER,"
                + " organizer TEXT)");
        return true;
    }

    private static String table(Uri uri) {
        String table = uri.getPathSegments().get(0);
        if (!table.equals("calendars") && !table.equals("events")) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return table;
    }

    /** A row id at the end of the URI narrows the selection to that row. */
    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        return selection == null ? "_id = ?" : "(" + selection + ") and _id = ?";
    }

    private static String[] whereArgs(Uri uri, String[] selectionArgs) {
        if (uri.getPathSegments().size() < 2) {
            return selectionArgs;
        }
        ArrayList<String> args = new ArrayList<String>();
        if (selectionArgs != null) {
            args.addAll(Arrays.asList(selectionArgs));
        }
        args.add(uri.getLastPathSegment());
        return args.toArray(new String[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, where(uri, selection), whereArgs(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, where(uri, selection), whereArgs(uri, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), where(uri, selection), whereArgs(uri, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
