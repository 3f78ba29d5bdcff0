/*
 * Keeps the schedule view's clock and position current. A time change refreshes the renderer's now
 * and recenters the chart if it still follows the current time. A press stops any fling and jumps
 * back to now. Every handler ends with a redraw.
 */
package app.calendar2;

import java.util.Calendar;

import datetime.CalendarDate;
import net.jallanor.multiplecalendar.view.DayScheduleView;
import settings.TimeListener;
import widget.PressListener;

/** Interaction listener in {@link DayScheduleView}. */
public final class ScheduleViewListener implements TimeListener, PressListener {

  public final DayScheduleView view;

  public ScheduleViewListener(DayScheduleView dayScheduleView) {
    this.view = dayScheduleView;
  }

  @Override // settings.TimeListener
  public void onTimeChanged() {
    ScheduleRenderer scheduleRenderer = this.view.renderer;
    scheduleRenderer.now = new CalendarDate(Calendar.getInstance().getTimeInMillis());
    if (scheduleRenderer.needsRescroll) {
      scheduleRenderer.scrollToNow();
    }
    this.view.requestRedraw();
  }

  @Override // widget.PressListener
  public void onUp() {
    this.view.requestRedraw();
  }

  @Override // widget.PressListener
  public void onCancel() {
    this.view.requestRedraw();
  }

  @Override // widget.PressListener
  public void onDown() {
    DayScheduleView dayScheduleView = this.view;
    // The fling thread is joined first, so no fling frame runs after the jump.
    dayScheduleView.scrollHandler.stopThread();
    ScheduleRenderer scheduleRenderer = dayScheduleView.renderer;
    scheduleRenderer.scrollToNow();
    dayScheduleView.requestRedraw();
  }
}
