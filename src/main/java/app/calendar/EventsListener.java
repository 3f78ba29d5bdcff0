package app.calendar;

import java.util.ArrayList;

/**
 * Receives the outcome of a load: either the loaded events or a failure.
 */
public interface EventsListener {

    void onEventsLoaded(ArrayList<CalendarEvent> events);

    void onLoadFailed();

}
