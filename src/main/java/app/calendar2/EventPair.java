package app.calendar2;

import app.calendar.CalendarInfo;
import app.calendar.CalendarProvider;

public final class EventPair {
  /**
   * Start and end have different types, and the constructor takes start first.
   */
  public final CalendarInfo endTime;
  public final CalendarProvider startTime;

  public EventPair(CalendarProvider dateStart, CalendarInfo dateEnd) {
    this.endTime = dateEnd;
    this.startTime = dateStart;
  }
}
