/*
 * Base event model shared by the device and remote providers: public fields, plus start and end
 * times held as CalendarDate values built from epoch milliseconds.
 */
package app.calendar;

import datetime.CalendarDate;

import java.util.Calendar;

public abstract class CalendarEvent {
    public CalendarInfo calendarInfo;
    public boolean allDay;
    public String description;
    public CalendarDate startTime;
    public CalendarDate endTime;
    public String location;
    /**
     * The provider that created the event; it is final, so the event stays tied to that provider.
     */
    public final CalendarProvider owner;
    public String title;

    public CalendarEvent(CalendarProvider owner, CalendarInfo calendar) {
        this.owner = owner;
        this.calendarInfo = calendar;
    }

    public static void logTime(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        cal.get(Calendar.YEAR);
        cal.get(Calendar.MONTH);
        cal.get(Calendar.DAY_OF_MONTH);
        cal.get(Calendar.HOUR_OF_DAY);
        cal.get(Calendar.SECOND);
        cal.get(Calendar.MINUTE);
    }

    /**
     * startTime must be set first, for example by setStartTime; otherwise this throws
     * NullPointerException.
     */
    public final long getStartMillis() {
        return this.startTime.calendar.getTimeInMillis();
    }

    public final void setEndTime(long endTime) {
        this.endTime = new CalendarDate(endTime);
        logTime(endTime);
    }

    public final void setStartTime(long startTime) {
        this.startTime = new CalendarDate(startTime);
        logTime(startTime);
    }
}
