/*
 * The fields are final and set once in the constructor, so a task always loads the same calendar
 * and time range; each new load needs a new task.
 */
package app.calendar;

import app.calendar2.MonthView;

/**
 * Carries the loadEvents arguments onto a worker thread and runs the provider's blocking
 * doLoadEvents there.
 */
public final class LoadEventsTask implements Runnable {
    public final long endTime;
    public final CalendarProvider provider;
    public final CalendarInfo calendar;
    public final MonthView callback;
    public final long startTime;

    /**
     * startTime and endTime are passed on as given, with no check of their order or range.
     */
    public LoadEventsTask(CalendarProvider provider, CalendarInfo calendar, long startTime, long endTime, MonthView callback) {
        this.provider = provider;
        this.calendar = calendar;
        this.startTime = startTime;
        this.endTime = endTime;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.provider.doLoadEvents(this.calendar, this.startTime, this.endTime, this.callback);
    }
}
