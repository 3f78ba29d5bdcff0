/*
 * Lays out one month as a header image, showing the month's icon and the year, followed by one
 * WeekRow per week, each week ending on Saturday. The constructor builds the weeks, lays them out
 * at zero size and asks each calendar entry's provider for the month's events, passing this view.
 * addEvents puts arriving events into every week they overlap, lays that week out again and
 * requests a redraw. setBounds stacks the header and weeks and sets the month's height to their
 * total.
 */
package app.calendar2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import app.calendar.CalendarEvent;
import datetime.CalendarDate;
import net.jallanor.multiplecalendar.view.ScheduleView;
import widget.InteractiveView;

public final class MonthView extends InteractiveView
{

    public final ArrayList weeks;
    public final CalendarDate firstDay;
    public final ImageItem header;
    /**
     * Records each EventPair already asked for events, so repeated loadEvents calls request each
     * calendar only once for this month.
     */
    public final HashMap loadedKeys;
    public final ScheduleView scheduleView;
    
    public MonthView(ScheduleView scheduleView, final int year, final int month)
    {
        this.weeks = new ArrayList();
        

        this.loadedKeys = new HashMap();

        this.scheduleView = scheduleView;
        this.firstDay = new CalendarDate(year, month, 1 ,0 ,0 ,0);
        this.header = new ImageItem();
        this.header.scale = 1.0f;
        this.header.number = year;
        this.header.numberPaint = scheduleView.paints.whitePaint;
        this.header.numberFontMetrics = this.header.numberPaint.getFontMetrics();
        this.header.outlinePaint = scheduleView.paints.outlinePaint;
        this.header.image = scheduleView.icons[month];
        // With zero width the header's scale and height become 0 until setBounds gives it a real
        // width.
        this.header.setBounds(0, 0, 0, 0);
        
        CalendarDate calendarDate = new CalendarDate(year, month, 1 ,0 ,0, 0 );
        // DAY_OF_WEEK has Sunday as 1. The first week ends on Saturday, day 8 - dow,
        // e.g. a month starting Wednesday (4) gives days 1 to 4.
        final int firstDayOfWeek = calendarDate.calendar.get(Calendar.DAY_OF_WEEK);
        // 最初の週は1日から最初の土曜日まで
        final int firstWeekEnd = 8 - firstDayOfWeek;
        
        weeks.add(new WeekRow(scheduleView, 1, firstWeekEnd));
        
        // 日0は前月の末日なので、lastDay はこの月の日数
        int lastDay = new CalendarDate(year, month + 1, 0 ,0, 0 ,0 ).day;
        // Full weeks start the day after the first Saturday and run seven days, the last cut at
        // the month's end: a 30-day month starting Wednesday gives 1-4, 5-11, 12-18, 19-25 and
        // 26-30.
        int weekStart = 9 - firstDayOfWeek;
        do {
        
                    if (weekStart <= lastDay)
                    {
                        WeekRow weekRow;

                        if (weekStart + 6 > lastDay)
                            weekRow = new WeekRow(scheduleView, weekStart, lastDay);
                        else {
                                 weekRow = new WeekRow(scheduleView, weekStart, weekStart + 6);
                        }
                        weeks.add(weekRow);
                        weekStart += 7;
                    }
        
        }
        while(weekStart <= lastDay);
        
        // Lays out header and weeks at the top edge with zero width; the real bounds come later
        // from MonthCache and MonthList.
        this.setBounds(0, 0, 0, 0);
        this.loadEvents();
    }


    @Override
    public void setBounds(int left, int top, int width, int height)
    {
        // Children are removed first and added back after layout, header then weeks, so repeated
        // calls never duplicate them.
        this.clearChildren();
        super.setBounds(left, top, width, height);

        final int monthTop = this.bounds.top;
        final int monthWidth = this.bounds.right - this.bounds.left;
        // Each week is placed directly below the one before.
        this.header.setBounds(0, monthTop, monthWidth, 0);
        int weekTop = monthTop + this.header.getHeight();

        int weekIndex = 0;

        WeekRow weekRow;

        while (true) {
            if (weekIndex >= weeks.size())
                break;
            else {
                weekRow = (WeekRow)this.weeks.get(weekIndex);
                weekRow.setBounds(0, weekTop, monthWidth, 0);
                weekTop += weekRow.getHeight();
                weekIndex++;
            }
        }
        // The height is the header plus all week rows, whatever the height argument was.
        this.setHeight(weekTop - monthTop);
        this.addChild(this.header);
        for (int i = 0;  i < this.weeks.size(); i++)
        {
            weekRow = (WeekRow)weeks.get(i);
            addChild(weekRow);
        }   
    }

    public final synchronized void addEvents(final ArrayList events)
    {
        if (events.size() <= 0)
            return;

        int weekIndex;
        long weekStartMillis;
        long weekEndMillis;
        
        for (weekIndex = 0; weekIndex < this.weeks.size(); weekIndex++)
        {

            WeekRow weekRow = (WeekRow) this.weeks.get(weekIndex);
            weekStartMillis = new CalendarDate(firstDay.year ,firstDay.month ,weekRow.startDay ,0,0,0).calendar.getTimeInMillis();
            // Each week covers midnight of its start day up to midnight after its end day,
            // exclusive.
            weekEndMillis = new CalendarDate(firstDay.year ,firstDay.month ,weekRow.endDay+1 ,0,0,0).calendar.getTimeInMillis();

            for (int idx = 0 ; idx < events.size(); idx++)
            {
                // The overlap test below adds an event spanning several weeks to each of them, and
                // leaves out one ending exactly at a week's start.
                CalendarEvent calendarEvent = (CalendarEvent)events.get(idx);
                
                // 週と期間が重なる予定だけを追加
                if (calendarEvent.getStartMillis() < weekEndMillis && calendarEvent.endTime.calendar.getTimeInMillis() > weekStartMillis)
                {
                    long eventStartMillis = calendarEvent.getStartMillis();
                    int eventIndex = 0;

                    // 開始時刻順に挿入位置を探す
                    while (true)
                    {

                        if (eventIndex >= weekRow.items.size())
                            break;

                        EventItem eventItem = (EventItem)weekRow.items.get(eventIndex);

                        if (eventItem.event.getStartMillis() > eventStartMillis)
                        {
                            break;
                        }
                        // The scan stops at the first item starting later, so the event goes after
                        // all items with an equal or earlier start and equal starts keep their
                        // arrival order.
                        eventIndex++;
                    }
                    
                    weekRow.items.add(eventIndex, new EventItem(weekRow.scheduleView, calendarEvent));
                    // Laying the week out again gives the new item bounds and grows the row,
                    // keeping the week's position and width.
                    weekRow.setBounds(weekRow.bounds.left, weekRow.bounds.top, weekRow.bounds.right - weekRow.bounds.left, weekRow.getHeight());

                    // 同じ日の2件目以降は日付を表示しない
                    int currentDay = 0;
                    // Items are in start order, so those on one day are adjacent; currentDay
                    // starts at 0, which no day matches, so the first item always shows its date.
                    for (int itemIndex = 0; itemIndex < weekRow.items.size(); itemIndex++)
                    {
                        EventItem eventItem = (EventItem) weekRow.items.get(itemIndex);
                        
                        if (eventItem.event.startTime.day != currentDay)
                        {
                            eventItem.showDate = true;
                            currentDay = eventItem.event.startTime.day;
                        }
                        else
                        {
                            eventItem.showDate = false;
                        }
                        
                    }
                }
            }
        }
        this.scheduleView.requestRedraw();
    }

    public final void loadEvents()
    {
        // The range runs from the 1st of this month up to the 1st of the next.
        final long startMillis = this.firstDay.calendar.getTimeInMillis();
        final long endMillis = new CalendarDate(this.firstDay.year, this.firstDay.month + 1, 1, 0, 0, 0).calendar.getTimeInMillis();
        final ArrayList list = (ArrayList) this.scheduleView.calendarList.entries;
        for (int i = 0; i < list.size(); ++i) {
            final EventPair eventPair = (EventPair) list.get(i);
            if (this.loadedKeys.get(eventPair) == null) {
                this.loadedKeys.put(eventPair, eventPair.hashCode());
                eventPair.provider.loadEvents(eventPair.calendar, startMillis, endMillis, this);
            }
        }
    }

}
