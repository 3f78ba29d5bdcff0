/*
 * Draws one calendar event as a card inside a week row and turns taps on it into an action.
 * setBounds fixes the height to two lines of title text plus offsets. onDraw paints an optional
 * day number and weekday in a left date column, then a rounded card holding the title and the
 * start-to-end time. hitTest keeps state between touch events: a down inside the bounds stores the
 * point and sets pressedItem, and a following up close to that point posts an EventRunnable
 * through the activity's handler.
 */
package app.calendar2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.Calendar;

import app.calendar.CalendarEvent;
import app.settings.menu.ScheduleFragment;
import datetime.CalendarDate;
import net.jallanor.multiplecalendar.MainActivity;
import net.jallanor.multiplecalendar.R;
import net.jallanor.multiplecalendar.view.ScheduleView;
import app.screen.Screen;
import tasks.EventRunnable;
import widget.ViewNode;

public final class EventItem extends ViewNode
{

    public final ScheduleView view;
    public final CalendarEvent event;
    public final Paint textPaint;
    public final Paint.FontMetrics fontMetrics;
    public final Paint titlePaint;
    public final Paint backPaint;
    /**
     * When false the date column stays blank; MonthView.addEvents sets it false for every item
     * after the first with the same start day.
     */
    public boolean showDate;
    /**
     * Line height of the title paint, descent minus the negative ascent; it sets the card height
     * and places the time line below the title.
     */
    public final float textHeight;
    /**
     * Set to this item on a down inside its bounds and cleared after the matching up or any other
     * non-move action; an up while it is null does nothing.
     */
    public EventItem pressedItem;
    public float downX;
    public float downY;
    
    {
        showDate = true;
    }
    
    
    public EventItem(ScheduleView scheduleView, CalendarEvent event)
    {
        this.view = scheduleView;
        this.event = event;
        SchedulePaints paints = this.view.paints;
        this.textPaint = paints.eventTextPaint;
        this.fontMetrics = paints.fontMetrics;
        this.titlePaint = paints.weekdayPaint;
        this.backPaint = paints.eventBackPaint;
        Paint.FontMetrics titleMetrics = titlePaint.getFontMetrics();
        textHeight = titleMetrics.descent - titleMetrics.ascent;

    }

    /**
     * The height argument is ignored: the item is two title lines tall plus both offsets on each
     * side, e.g. text height 30, startOffset 4 and endOffset 6 give 60 + 8 + 12 = 80.
     */
    @Override
    public void setBounds(int left, int top, int width, int height)
    {
        // 高さはタイトルと時刻の2行分
        super.setBounds(left, top, width, (int)(2 * textHeight + 2 * view.startOffset + 2 * view.endOffset));
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        
        // Paired with the restore at the end so the clip set below does not limit later drawing on
        // the same canvas.
        canvas.save();

        // テキスト描画
        if (this.showDate)
        {
            String day;
            float dayWidth;
            Rect bounds;
            int startDayWidth;
            String weekDay;
            float weekDayWidth;
            
            bounds = this.getBounds();
            startDayWidth = (int) (view.paints.sampleWidth);
            day = "" + event.startTime.day;
            dayWidth = this.textPaint.measureText(day);

            // Centres the day number in the date column, e.g. a 60 px column and a 20 px number
            // start 20 px in; subtracting the negative ascent puts the glyph tops at bounds.top.
            canvas.drawText(day, bounds.left + (startDayWidth - dayWidth) / 2 , bounds.top - this.fontMetrics.ascent, this.textPaint);

            int weekDayId = 0;
            CalendarDate startTimeDate = event.startTime;
            
            switch (startTimeDate.calendar.get(Calendar.DAY_OF_WEEK))
            {
            case Calendar.SUNDAY:
                weekDayId = R.string.schedule_sunday;
                break;

            case Calendar.MONDAY:
                weekDayId = R.string.schedule_monday;
                break;
                
            case Calendar.TUESDAY:
                weekDayId = R.string.schedule_tuesday;
                break;

            case Calendar.WEDNESDAY:
                weekDayId = R.string.schedule_wednesday;
                break;
                
            case Calendar.THURSDAY:
                weekDayId = R.string.schedule_thursday;
                break;
                
            case Calendar.FRIDAY:
                weekDayId = R.string.schedule_friday;
                break;
                
            case Calendar.SATURDAY:
                weekDayId = R.string.schedule_saturday;
                break;
            }
            
            weekDay = view.getResources().getString(weekDayId);
            weekDayWidth = this.textPaint.measureText(weekDay);

            // The weekday sits one event-text line below the day number, centred in the same
            // column.
            canvas.drawText(weekDay, bounds.left + (startDayWidth - weekDayWidth) / 2, bounds.top + (int)(view.paints.textHeight) - this.fontMetrics.ascent, this.textPaint);

        }

        // 背景の角の丸い四角を描画
        Rect bounds = getBounds();
        int startDayWidth = (int)(view.paints.sampleWidth);
        
        // The card starts right of the date column, inset by startOffset with 10 px corner radii;
        // the clip that follows is inset a further endOffset, so a long title or time string is
        // cut at the card's inner edge.
        canvas.drawRoundRect(new RectF(
                 bounds.left + startDayWidth + view.startOffset ,bounds.top + view.startOffset
                ,bounds.right - view.startOffset ,bounds.bottom - view.startOffset
                ), 10, 10, backPaint);

        // クリッピング領域を設定
        canvas.clipRect(
                 bounds.left + startDayWidth + view.startOffset + view.endOffset
                ,bounds.top + view.startOffset + view.endOffset
                ,bounds.right - view.startOffset - view.endOffset
                ,bounds.bottom - view.startOffset - view.endOffset
                );

        // タイトルを描画
        Paint titlePaint;
        Paint.FontMetrics titlePaintMetrics;
        String title;
        int startOffset;
        
        titlePaint = this.titlePaint;
        titlePaintMetrics = titlePaint.getFontMetrics();
        title = event.title;
        startOffset = view.startOffset;
        canvas.drawText(
                 title
                ,bounds.left + startDayWidth + startOffset + view.endOffset
                ,bounds.top + startOffset - titlePaintMetrics.ascent
                ,titlePaint
                );

        // 時刻を描画
        CalendarDate startTime;
        CalendarDate endTime;
        String date;
        
        startTime = event.startTime;
        endTime = event.endTime;
        // Month is stored zero-based, hence the +1; minutes are padded to two digits, so month 3,
        // day 5, 9:05 prints as 4/5 9:05.
        date = String.format("%d/%d %d:%02d \uff5e %d/%d %d:%02d "
        ,startTime.month+1 ,startTime.day ,startTime.hour ,startTime.minute ,endTime.month+1 ,endTime.day, endTime.hour ,endTime.minute
        );
        
        startOffset = view.startOffset;
        
        // The time line starts one title-line height below the title, at the same left edge.
        canvas.drawText(date, bounds.left + startDayWidth + startOffset + view.endOffset,
                 bounds.top + startOffset + this.textHeight - titlePaintMetrics.ascent,
                 titlePaint);

        canvas.restore();
    }

    /**
     * This item handles the event only when super.hitTest finds no node, and it returns that
     * result either way, so it never reports itself as the hit node.
     */
    @Override
    public ViewNode hitTest(MotionEvent event)
    {
        ViewNode node;
        int eventType;

        node = super.hitTest(event);
        
        if (node == null)
        {
            
            eventType = event.getAction();
            // The item counts as pressed only if the down point is strictly inside its bounds.
            if (eventType == MotionEvent.ACTION_DOWN)
            {
                Rect bounds;

                // Down coordinates are stored even for a point outside, but pressedItem is set
                // only for a point strictly inside.
                downX = event.getX();
                downY = event.getY();
                bounds = this.getBounds();
                
                if (bounds.top < downY && downY < bounds.bottom && bounds.left < downX && downX < bounds.right)
                {
                    pressedItem = this;
                    
                }
                
            }
            else
            {
                if (eventType == MotionEvent.ACTION_UP)
                {
                    float x, y, dx, dy;
                    Rect bounds;
                    SchedulePaints paints;
                    int padding;

                    if (pressedItem == null)
                    {
                        return node;
                    }

                    x = event.getX();
                    y = event.getY();
                    bounds = this.getBounds();

                    dx = x - downX;
                    dy = y - downY;
                    paints = view.paints;
                    // The tap threshold is the padding from SchedulePaints: with padding 40, a
                    // move of 25 px on both axes is a tap and 40 px is not; the up must also lie
                    // strictly between the top and bottom edges.
                    padding = paints.padding;

                    // タップ判定（移動量がpadding未満）
                    if (-padding < dx && dx < (float) padding
                     && -padding < dy && dy < (float) padding
                     && bounds.top < y && y < bounds.bottom
                    )
                    {
                        int startDayWidth = (int) paints.sampleWidth;
                        int left = bounds.left;
                        // The row is split at the date column's edge; an up exactly on that edge
                        // triggers nothing, and both sides post the same runnable.
                        if (left < x && x < left + startDayWidth)
                        {
                            ItemClickListener listener = view.clickItemListener;
                            if (listener != null)
                            {
                                // The cast requires the click listener to be a ScheduleFragment;
                                // any other listener type throws ClassCastException here.
                                Screen screen = (ScheduleFragment) listener;
                                // While busy is set, taps post nothing; this method only sets it
                                // and never clears it.
                                if (!screen.busy)
                                {
                                    MainActivity activity = screen.activity;
                                    activity.handler.post(new EventRunnable(activity, 40, this.event, 0));
                                    screen.busy = true;
                                }
                            }
                        }
                        else if (
                                    left + startDayWidth < x
                                 && x < bounds.right
                                )
                            
                        {
                            ItemClickListener listener = view.clickItemListener;
                            if (listener != null)
                            {
                                Screen screen = (ScheduleFragment) listener;
                                if (!screen.busy)
                                {
                                    MainActivity activity = screen.activity;
                                    activity.handler.post(new EventRunnable(activity, 40, this.event, 0));
                                    screen.busy = true;
                                }
                            }
                        }
                    }
                }
                else if (eventType == MotionEvent.ACTION_MOVE)
                {
                    // Moves return early so pressedItem survives a drag until the up decides
                    // whether it was a tap.
                    return node;
                }
                // Reached after an up and after any action other than down or move, such as a
                // cancel, so each gesture starts unpressed.
                pressedItem = null;
            }
            // end else
            
        }
        // end if
        
        return node;
    }

}
