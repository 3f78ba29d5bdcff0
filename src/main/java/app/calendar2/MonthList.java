/*
 * A scrolling list of months that rebuilds its children on every draw. fillMonths takes the month
 * at the cache's currentDate, places it at startOffset or so that its bottom sits at
 * pendingOffset, and stacks following months below it until the list height is covered. Touch
 * input goes to a FlingScrollHandler shared with the view. onBoundsChanged records the list bounds
 * in MonthCache for months created later.
 */
package app.calendar2;

import android.graphics.Canvas;

import java.util.Calendar;

import callbacks.ScrollCallback;
import datetime.CalendarDate;
import net.jallanor.multiplecalendar.view.ScheduleView;
import widget.ViewNode;

public final class MonthList extends ViewNode
{
    public final ScheduleView scheduleView;
    public final int spanCount;

    public MonthList(final ScheduleView scheduleView)
    {
        this.scheduleView = scheduleView;
        this.spanCount = 1;
        // The same handler is stored as view.scrollHandler and as this node's touchHandler, so
        // reset() stops this handler's thread.
        this.touchHandler = scheduleView.scrollHandler = new FlingScrollHandler(scheduleView.touchSlop, scheduleView.touchSlop, new ScrollCallback(this));
        this.clickable = true;
        
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Clearing and refilling happen under one lock on this list, so other code synchronizing
        // on it does not see it half rebuilt.
        synchronized (this)
        {
            this.clearChildren();
            fillMonths();
        }
        
        return;
    }

    @Override
    public void reset()
    {
        scheduleView.scrollHandler.stopThread();
        clearChildren();
    }
    
    @Override
    public void onBoundsChanged(int left, int top, int right, int bottom)
    {
        this.scheduleView.monthCache.boundLeft = left;
        this.scheduleView.monthCache.boundTop = top;
        this.scheduleView.monthCache.boundRight = right;
        this.scheduleView.monthCache.boundBottom = bottom;
    }
    
    
    public final void fillMonths()
    {
        
        final int listHeight = this.getHeight();
        final int width = this.bounds.right - this.bounds.left;
        final ScheduleView scheduleView = this.scheduleView;
        // A new date built from the millisecond value, so stepping it month by month below works
        // on this local date rather than on currentDate.
        long timeInMillis = scheduleView.monthCache.currentDate.calendar.getTimeInMillis();
        CalendarDate calendarDate = new CalendarDate(timeInMillis);
        final MonthView month = scheduleView.monthCache.getMonth(calendarDate.year, calendarDate.month);
        
        MonthCache monthCache;
        int top = 0;
        monthCache = scheduleView.monthCache;


        if (monthCache.pendingOffset > 0)
        {
            final int year;
            final int currentMonth;
            MonthView currentView;
            int height;
            year = monthCache.currentDate.year;
            currentMonth = monthCache.currentDate.month;
            currentView = monthCache.getMonth(year, currentMonth);
            height = currentView.getHeight();
            // A positive pendingOffset marks the current month's bottom edge, e.g. 300 with a
            // month 1200 tall gives top -900; otherwise startOffset is the top.
            top = monthCache.pendingOffset - height;
        }
        else
        {
            top = monthCache.startOffset;

        }
        
        month.setBounds(0, top, width, 0);
        
        this.addChild(month);

        int monthTop = top + month.getHeight();
        
        // 画面の下端まで次の月を並べる
        while (true) {

            // Months are added until one reaches the bottom: with list height 1000, a first month
            // at -200 that is 900 tall ends at 700, so one more month starts at 700.
            if (monthTop >= listHeight)
            {
                break;
            }
            
            // syncFields refreshes year and month, including the year change after December.
            calendarDate.calendar.add(Calendar.MONTH, 1);
            calendarDate.syncFields();
            final MonthView nextMonth = scheduleView.monthCache.getMonth(calendarDate.year ,calendarDate.month);
            nextMonth.setBounds(0, monthTop, width, 0);
            this.addChild(nextMonth);
            monthTop += nextMonth.getHeight();
        }

    }
}
