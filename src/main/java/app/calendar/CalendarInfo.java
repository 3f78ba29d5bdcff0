/*
 * Immutable pair of id and name that identifies one calendar for a provider.
 */
package app.calendar;

public abstract class CalendarInfo {
    public final long id;
    public final String name;

    public CalendarInfo(String calendarName, long calendarId) {
        this.id = calendarId;
        this.name = calendarName;
    }
}
