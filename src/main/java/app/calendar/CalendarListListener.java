package app.calendar;

import java.util.ArrayList;

/**
 * Receives the outcome of a calendar list load: either the calendars or a failure.
 */
public interface CalendarListListener {

    void onCalendarsLoaded(ArrayList<CalendarInfo> calendars);

    void onLoadFailed();

}
