/*
 * Calendar from the remote service; CalendarListRequest creates it with the owner address as name
 * and -2 as id.
 */
package app.calendar;

public final class RemoteCalendarInfo extends CalendarInfo {
    public RemoteCalendarInfo(String calendarName, long calendarId) {
        super(calendarName, calendarId);
    }
}
