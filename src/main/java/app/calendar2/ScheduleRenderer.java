/*
 * Draws the day-schedule chart. It has a time-label column on the left, two shaded bands that
 * split the rest of the width, labelled hour lines, a red line at the current time, and the view's
 * sprites stacked at the right edge. Vertical position stands for time: visibleStart is at y 0 and
 * each minute takes getMinuteHeight pixels, which grows with the view's zoomLevel. scrollToNow
 * centers the current time and sets needsRescroll, so bounds changes and time updates keep
 * recentering until setVisibleStart is called directly. One FlingScrollHandler is both this node's
 * touch handler and the view's scrollHandler, so reset and the listeners can stop its fling.
 */
package app.calendar2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.Calendar;

import app.callbacks.CallbackHandler;
import datetime.CalendarDate;
import net.jallanor.multiplecalendar.view.DayScheduleView;
import widget.ViewNode;

/**
 * Rendering in the chart area.
 */
public final class ScheduleRenderer extends ViewNode {

  public final DayScheduleView view;
  public final Paint gridPaint;
  public final float timeLabelWidth;
  public final Paint nowPaint;
  /**
   * Pixels per minute at zoom level 1: one dp, rounded down and never below 1.
   */
  public int unitHeight;
  public final Paint bandPaint;
  public float leftBandX;
  public float leftBandWidth;
  public float rightBandStart;
  public float rightBandWidth;
  public final Paint textPaint;
  public final Paint.FontMetrics fontMetrics;
  public CalendarDate visibleStart;
  public int topMargin;
  public int margin;
  public boolean needsRescroll;
  public CalendarDate now;

  public ScheduleRenderer(DayScheduleView dayScheduleView, Context context) {
    this.view = dayScheduleView;
    this.unitHeight = 1;
    this.leftBandX = 0.0f;
    this.topMargin = 32;
    this.margin = 5;
    this.needsRescroll = false;
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    dayScheduleView.zoomLevel = 1;
    float unitPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics);
    this.unitHeight = (int) unitPixels;
    if (this.unitHeight == 0) {
      this.unitHeight = 1;
    }
    // touchSlop is converted from dp to px in place and then serves as both the x and y slop.
    dayScheduleView.touchSlop =
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dayScheduleView.touchSlop, displayMetrics);
    this.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, displayMetrics);
    this.margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, displayMetrics);
    this.textPaint = new Paint();
    // Text size is in raw pixels, not dp. timeLabelWidth is measured with it below, so the label
    // column width follows from this value.
    this.textPaint.setTextSize(64.0f);
    this.textPaint.setColor(Color.BLACK);
    this.timeLabelWidth = this.textPaint.measureText(" 00:00 ");
    this.fontMetrics = this.textPaint.getFontMetrics();
    this.gridPaint = new Paint();
    this.gridPaint.setColor(Color.GRAY);
    this.gridPaint.setStrokeWidth(
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics));
    this.bandPaint = new Paint();
    this.bandPaint.setColor(Color.rgb(68, 68, 68));
    this.bandPaint.setAlpha(160);
    this.nowPaint = new Paint();
    this.nowPaint.setColor(Color.RED);
    this.nowPaint.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics));
    // Sets visibleStart before any draw needs it. needsRescroll is then true, so onBoundsChanged
    // recenters once real bounds arrive.
    scrollToNow();
    this.now = new CalendarDate(Calendar.getInstance().getTimeInMillis());
    // Always true right after scrollToNow, so the second scroll always runs.
    if (this.needsRescroll) {
      scrollToNow();
    }
    this.touchHandler =
        dayScheduleView.scrollHandler =
            new FlingScrollHandler(
                dayScheduleView.touchSlop,
                dayScheduleView.touchSlop,
                new CallbackHandler(this, 10));
  }

  @Override
  public final void reset() {
    this.view.scrollHandler.stopThread();
    clearChildren();
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    synchronized (this) {
      clearChildren();
      drawBackgroundBands(canvas);
      drawHourLines(canvas);
      drawCurrentTimeLine(canvas);
      DayScheduleView dayScheduleView = this.view;
      // Children are cleared first, so each draw rebuilds the list. Sprite 0 is always added;
      // later sprites only while daySprite.state is 1.
      for (int index = 0; index < dayScheduleView.sprites.length; index++) {
        if (index > 0) {
          if (dayScheduleView.daySprite.state == 1) {
            addChild(dayScheduleView.sprites[index]);
          }
        } else {
          addChild(dayScheduleView.sprites[index]);
        }
      }
    }
  }

  @Override
  public final void onBoundsChanged(int left, int top, int width, int height) {
    float labelWidth = this.timeLabelWidth;
    // The width right of the label column is split evenly, and integer division drops an odd
    // pixel. For width 1000 and labelWidth 200.5, each band is 400 wide, the left one starts at
    // 200.5 and the right one at 600.5.
    float bandWidth = (width - ((int) labelWidth)) / 2;
    this.rightBandWidth = bandWidth;
    this.leftBandWidth = bandWidth;
    this.leftBandX = labelWidth;
    this.rightBandStart = labelWidth + bandWidth;
    int childTop = this.topMargin;
    // Sprites keep their own width and height. They stack down the right edge from topMargin, each
    // margin pixels below the previous one and margin pixels in from the edge.
    for (int index = 0; index < this.view.sprites.length; index++) {
      ViewNode child = this.view.sprites[index];
      Rect rect = child.bounds;
      int childWidth = rect.right - rect.left;
      int childHeight = child.getHeight();
      int gap = this.margin;
      child.setBounds(left + width - childWidth - gap, childTop, childWidth, childHeight);
      childTop = childTop + childHeight + gap;
    }
    if (this.needsRescroll) {
      scrollToNow();
    }
  }

  public final void drawBackgroundBands(Canvas canvas) {
    Rect bounds = getBounds();
    int bottom = bounds.bottom;
    Rect rect =
        new Rect((int) this.leftBandX, 0, (int) (this.leftBandX + this.leftBandWidth), bottom);
    Paint paint = this.bandPaint;
    canvas.drawRect(rect, paint);
    Rect bounds2 = getBounds();
    canvas.drawRect(
        new Rect(
            (int) this.rightBandStart,
            0,
            (int) (this.rightBandStart + this.rightBandWidth),
            bounds2.bottom),
        paint);
  }

  public final void drawCurrentTimeLine(Canvas canvas) {
    Rect bounds = getBounds();
    int minuteHeight = getMinuteHeight();
    // The time since visibleStart, in milliseconds, is converted to pixels in long arithmetic
    // before the cast. Ninety minutes at 3 pixels per minute gives 5,400,000 × 3 / 60000 = 270.
    int offset =
        (int)
            ((this.now.calendar.getTimeInMillis()
                    - this.visibleStart.calendar.getTimeInMillis())
                * minuteHeight
                / 60000);
    // The line is drawn only strictly inside the node's height; a current time at or above
    // visibleStart is skipped.
    if (offset > 0) {
      int bottom = bounds.bottom;
      int top = bounds.top;
      if (offset < bottom - top) {
        int lineY = offset + top;
        canvas.drawLine(
            this.timeLabelWidth, lineY, bounds.right, lineY, this.nowPaint);
      }
    }
  }

  public final void drawHourLines(Canvas canvas) {
    Rect bounds = getBounds();
    int lineY = 0;
    CalendarDate calendarDate = new CalendarDate();
    calendarDate.calendar.setTimeInMillis(this.visibleStart.calendar.getTimeInMillis());
    calendarDate.calendar.set(Calendar.MILLISECOND, 0);
    calendarDate.syncFields();
    int minute = this.visibleStart.minute;
    // When visibleStart is not on the hour, the first line goes to the next full hour. For 9:45 at
    // 2 pixels per minute, it sits 30 pixels below top and is labelled 10:00. On the hour, the
    // first line sits at y 0.
    if (minute != 0) {
      lineY = ((60 - minute) * getMinuteHeight()) + bounds.top;
      calendarDate.calendar.add(Calendar.HOUR_OF_DAY, 1);
      calendarDate.syncFields();
    }
    float leftX = this.leftBandX;
    float bottom = bounds.bottom;
    Paint paint = this.gridPaint;
    canvas.drawLine(leftX, 0.0f, leftX, bottom, paint);
    float rightX = this.rightBandStart;
    canvas.drawLine(rightX, 0.0f, rightX, bounds.bottom, paint);
    boolean more = true;
    while (true) {
      float lineYFloat = lineY;
      if (!more) {
        return;
      }
      String label = String.format("%2d:00", Integer.valueOf(calendarDate.hour));
      float textWidth = this.textPaint.measureText(label);
      float labelWidth = this.timeLabelWidth;
      // Right-aligns the label inside the label column, with 10 pixels of padding.
      float textX = (labelWidth - textWidth) - 10.0f;
      float right = bounds.right;
      float textY = lineYFloat;
      canvas.drawLine(labelWidth, textY, right, textY, paint);
      // At midnight the date is drawn above the line, with the month moved from zero-based, and
      // the hour label drops fully below the line. Other hour labels are centered on their line.
      if (calendarDate.hour == 0) {
        canvas.drawText(
            String.format(
                "%2d/%2d",
                Integer.valueOf(calendarDate.month + 1), Integer.valueOf(calendarDate.day)),
            10.0f,
            textY - this.fontMetrics.descent,
            this.textPaint);
        textY -= this.fontMetrics.ascent;
      } else {
        Paint.FontMetrics fontMetrics = this.fontMetrics;
        textY -= (fontMetrics.ascent + fontMetrics.descent) / 2.0f;
      }
      canvas.drawText(label, textX, textY, this.textPaint);
      calendarDate.calendar.add(Calendar.HOUR_OF_DAY, 1);
      calendarDate.syncFields();
      // Lines follow every 60 minutes of height, and the loop ends once the next position passes
      // bounds.bottom.
      lineY += getMinuteHeight() * 60;
      if (bounds.bottom < lineY) {
        more = false;
      }
    }
  }

  public final int getMinuteHeight() {
    int height = this.unitHeight * this.view.zoomLevel;
    // The guard to 1 keeps the division in scrollToNow from failing. The shown listeners keep
    // zoomLevel between 1 and 10.
    return height != 0 ? height : 1;
  }

  public final void setVisibleStart(long timeInMillis) {
    CalendarDate date = new CalendarDate(timeInMillis);
    // Rebuilding from the date fields with seconds set to 0 snaps the top of the chart to a whole
    // minute.
    this.visibleStart =
        new CalendarDate(date.year, date.month, date.day, date.hour, date.minute, 0);
    // A direct call stops the chart from following the current time; scrollToNow sets the flag
    // again after calling this.
    this.needsRescroll = false;
  }

  public final void scrollToNow() {
    Rect bounds = getBounds();
    // Half the height, in minutes, is taken off the current time so the time line sits mid-chart.
    // 600 pixels at 3 per minute puts visibleStart 100 minutes back.
    int minutesAbove =
        (((bounds.bottom - bounds.top) / 2) / getMinuteHeight());
    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.MINUTE, -minutesAbove);
    setVisibleStart(calendar.getTimeInMillis());
    this.needsRescroll = true;
  }
}
