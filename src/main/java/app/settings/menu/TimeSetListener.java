/*
 * Writes a time chosen in a TimePickerDialog into the start (mode 0) or end (any other mode) of
 * the owner screen's event, keeping its date and seconds. It then refreshes the matching time
 * label. listener must be a PickerClickListener, because both branches cast it.
 */
package app.settings.menu;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import datetime.CalendarDate;
import net.jallanor.multiplecalendar.R;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
   public final int mode;
   public final View.OnClickListener listener;

   public TimeSetListener(View.OnClickListener listener, int mode) {
      this.mode = mode;
      this.listener = listener;
   }

   @Override
   public final void onTimeSet(TimePicker picker, int hour, int minute) {
      switch(this.mode) {
      case 0: {
         PickerClickListener clickListener = (PickerClickListener)this.listener;
         CalendarDate start = clickListener.owner.event.startTime;
         // Only hour and minute change: a start of 09:15:30 picked as 17:05 becomes 17:05:30 on
         // the same day.
         CalendarDate date = new CalendarDate(start.year, start.month, start.day, hour, minute, start.second);
         clickListener.owner.event.setStartTime(date.calendar.getTimeInMillis());
         TextView label = (TextView)clickListener.owner.view.findViewById(R.id.event_start_time);
         AgendaScreen owner = clickListener.owner;
         // The label is formatted from the stored startTime, so it shows what setStartTime kept.
         label.setText(owner.formatTime(owner.event.startTime));
         return;
      }
      default: {
         PickerClickListener clickListener = (PickerClickListener)this.listener;
         CalendarDate end = clickListener.owner.event.endTime;
         CalendarDate date = new CalendarDate(end.year, end.month, end.day, hour, minute, end.second);
         // Same as the start case but for the end; the result is not checked against the start
         // time.
         clickListener.owner.event.setEndTime(date.calendar.getTimeInMillis());
         TextView label = (TextView)clickListener.owner.view.findViewById(R.id.event_end_time);
         AgendaScreen owner = clickListener.owner;
         label.setText(owner.formatTime(owner.event.endTime));
         return;
      }
      }
   }
}
