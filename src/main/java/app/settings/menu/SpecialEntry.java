/*
 * Marker subtype of CalendarEvent; PickerClickListener's save sends it through account selection.
 */
package app.settings.menu;

import app.calendar.CalendarEvent;
import app.calendar.CalendarInfo;
import app.calendar.CalendarProvider;

public final class SpecialEntry extends CalendarEvent {
   public SpecialEntry(CalendarProvider provider, CalendarInfo info) {
      super(provider, info);
   }
}
