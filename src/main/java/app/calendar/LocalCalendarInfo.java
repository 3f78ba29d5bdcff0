/*
 * Calendar on the device, identified by its CalendarContract _id and named after its account.
 */
package app.calendar;

public final class LocalCalendarInfo extends CalendarInfo {
    public LocalCalendarInfo(String calendarName, long calendarId) {
        super(calendarName, calendarId);
    }
}
