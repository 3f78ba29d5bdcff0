/*
 * Press listener for a DayScheduleView, whose action value picks its role. With action 0, a press
 * opens a date picker seeded with the renderer's current date. With any other value, a press zooms
 * the chart out one step. Release and cancel only request a redraw in both roles.
 */
package app.calendar2;

import java.util.Calendar;

import android.app.DatePickerDialog;
import app.settings.menu.DateSetListener;
import net.jallanor.multiplecalendar.view.DayScheduleView;
import widget.PressListener;

/** Date picker for the chart. */
public final class ScheduleDateListener implements PressListener {

  public final DayScheduleView view;
  /**
   * Action 0 opens a date picker on down. Any other value lowers zoomLevel.
   */
  public final int action;

  public ScheduleDateListener(DayScheduleView dayScheduleView, int action) {
    this.action = action;
    this.view = dayScheduleView;
  }

  @Override
  public final void onUp() {
    // Both branches do the same redraw; the switch only mirrors the one in onDown.
    switch (this.action) {
      case 0:
        this.view.requestRedraw();
        break;
      default:
        this.view.requestRedraw();
        break;
    }
  }

  @Override // widget.PressListener
  public final void onCancel() {
    switch (this.action) {
      case 0:
        this.view.requestRedraw();
        break;
      default:
        this.view.requestRedraw();
        break;
    }
  }

  @Override // widget.PressListener
  public final void onDown() {
    switch (this.action) {
      case 0:
        // A fresh Calendar is filled from the renderer's now, so reading the date for the picker
        // leaves the shared value unchanged.
        Calendar calendar = Calendar.getInstance();
        DayScheduleView dayScheduleView = this.view;
        calendar.setTimeInMillis(
            dayScheduleView.renderer.now.calendar.getTimeInMillis());
        // MONTH is zero-based, which is the form DatePickerDialog expects.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DateSetListener dateSetListener = new DateSetListener(this, 2);
        new DatePickerDialog(dayScheduleView.getContext(), dateSetListener, year, month, day)
            .show();
        break;
      default:
        DayScheduleView dayScheduleView2 = this.view;
        int level = dayScheduleView2.zoomLevel;
        // zoomLevel stops at 1, so repeated presses never drive the minute height to zero.
        // ScheduleStepListener caps it at 10 from the other side.
        if (level > 1) {
          dayScheduleView2.zoomLevel = level - 1;
        }
        dayScheduleView2.requestRedraw();
        break;
    }
  }
}
