/*
 * Device calendar event that carries the content provider row id used to update or delete it.
 */
package app.calendar;

public final class LocalCalendarEvent extends CalendarEvent {
    public long eventId;

    public LocalCalendarEvent(CalendarProvider owner, CalendarInfo calendar) {
        super(owner, calendar);
    }
}
