/*
 * Press listener for a DayScheduleView. With action 0 it only redraws; with any other value a
 * press zooms the chart in one step. Release and cancel redraw in both cases.
 */
package app.calendar2;

import net.jallanor.multiplecalendar.view.DayScheduleView;
import widget.PressListener;

/** Redraws schedule on step entry. */
public final class ScheduleStepListener implements PressListener {

  public final DayScheduleView view;
  /**
   * Action 0 only redraws. Any other value makes onDown raise zoomLevel, which multiplies the
   * per-minute height.
   */
  public final int action;

  public ScheduleStepListener(DayScheduleView dayScheduleView, int action) {
    this.action = action;
    this.view = dayScheduleView;
  }

  @Override
  public final void onUp() {
    // Both branches are the same redraw.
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
        this.view.requestRedraw();
        break;
      default:
        DayScheduleView dayScheduleView = this.view;
        int level = dayScheduleView.zoomLevel;
        // zoomLevel stops at 10, and ScheduleDateListener lowers it to no less than 1.
        // getMinuteHeight multiplies it by the unit height, so each step adds one unit per minute.
        if (level < 10) {
          dayScheduleView.zoomLevel = level + 1;
        }
        dayScheduleView.requestRedraw();
        break;
    }
  }
}
