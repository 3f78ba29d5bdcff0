package app.calendar2;

import app.calendar.CalendarInfo;
import app.calendar.CalendarProvider;

public final class EventPair {
  /**
   * The calendar and the provider that loads its events; the constructor takes the provider first.
   */
  public final CalendarInfo calendar;
  public final CalendarProvider provider;

  public EventPair(CalendarProvider provider, CalendarInfo calendar) {
    this.calendar = calendar;
    this.provider = provider;
  }
}
