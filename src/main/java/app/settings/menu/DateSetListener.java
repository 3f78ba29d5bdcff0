/*
 * Applies a date chosen in a DatePickerDialog according to mode. Modes 0 and 1 replace only the
 * calendar day of the owner screen's event start or end, keep its clock time, and refresh the
 * matching date label. Any other mode treats target as a ScheduleDateListener and scrolls its
 * renderer to the picked day, then asks for a redraw. Each branch casts target, so target's type
 * must match the mode.
 */
package app.settings.menu;

import android.app.DatePickerDialog;
import android.graphics.Rect;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

import datetime.CalendarDate;
import app.calendar2.ScheduleDateListener;
import app.calendar2.ScheduleRenderer;
import net.jallanor.multiplecalendar.R;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
   /**
    * 0 edits the event start, 1 edits the event end, any other value scrolls the schedule.
    */
   public final int mode;
   /**
    * A PickerClickListener for modes 0 and 1, or a ScheduleDateListener otherwise.
    */
   public final Object target;

   public DateSetListener(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onDateSet(DatePicker picker, int year, int month, int day) {
      switch(this.mode) {
      case 0: {
         PickerClickListener listener = (PickerClickListener)this.target;
         CalendarDate start = listener.owner.event.startTime;
         // The picker's month arrives zero-based, the same convention PickerClickListener uses
         // when it seeds updateDate from CalendarDate.month, so it passes through unchanged.
         CalendarDate date = new CalendarDate(year, month, day, start.hour, start.minute, start.second);
         listener.owner.event.setStartTime(date.calendar.getTimeInMillis());
         TextView label = (TextView)listener.owner.view.findViewById(R.id.event_start_date);
         AgendaScreen owner = listener.owner;
         // The label is formatted from the stored startTime after setStartTime, so it shows what
         // the event kept, not the raw picker values.
         label.setText(owner.formatDate(owner.event.startTime));
         return;
      }
      case 1: {
         PickerClickListener listener = (PickerClickListener)this.target;
         CalendarDate end = listener.owner.event.endTime;
         CalendarDate date = new CalendarDate(year, month, day, end.hour, end.minute, end.second);
         listener.owner.event.setEndTime(date.calendar.getTimeInMillis());
         TextView label = (TextView)listener.owner.view.findViewById(R.id.event_end_date);
         AgendaScreen owner = listener.owner;
         label.setText(owner.formatDate(owner.event.endTime));
         return;
      }
      default: {
         Calendar calendar = Calendar.getInstance();
         // Clearing every field means only year, month and day come from the picker, at local
         // midnight, not at the current clock time.
         calendar.clear();
         // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH.
         calendar.set(1, year);
         calendar.set(2, month);
         calendar.set(5, day);
         ScheduleDateListener listener = (ScheduleDateListener)this.target;
         ScheduleRenderer renderer = listener.view.renderer;
         long millis = calendar.getTimeInMillis();
         Rect bounds = renderer.getBounds();
         // Move the visible start back by half of the visible height.
         int offset = (bounds.bottom - bounds.top) / 2 / renderer.getMinuteHeight();
         Calendar start = Calendar.getInstance();
         start.setTimeInMillis(millis);
         // Field 12 is MINUTE, and subtracting can cross into the previous day: midnight minus 150
         // minutes is 21:30 the day before.
         start.add(12, -offset);
         renderer.setVisibleStart(start.getTimeInMillis());
         listener.view.requestRedraw();
         return;
      }
      }
   }
}
