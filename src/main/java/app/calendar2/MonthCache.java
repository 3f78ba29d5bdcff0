/*
 * Creates each MonthView on first request and returns that same instance afterwards, sizing new
 * ones with the bounds MonthList stored here. It also holds currentDate, the first day of the
 * month the list starts from, and the offsets fillMonths reads.
 */
package app.calendar2;

import java.util.Calendar;
import java.util.HashMap;

import datetime.CalendarDate;
import net.jallanor.multiplecalendar.view.ScheduleView;

/** Caches one MonthView per year/month, keyed as "yyyyMM". */
public final class MonthCache
{
    public final ScheduleView scheduleView;
    public final HashMap months;
    public CalendarDate currentDate;
    public int startOffset;
    public int pendingOffset;
    public int boundLeft;
    public int boundTop;
    public int boundRight;
    public int boundBottom;

    public MonthCache(ScheduleView scheduleView)
    {
        this.scheduleView = scheduleView;
        long currentMillis;
        
        this.months = new HashMap();
        currentMillis = Calendar.getInstance().getTimeInMillis();
        this.setCurrentMillis(currentMillis);
    }

    public final MonthView getMonth(int year, int month)
    {
        String ym;
        MonthView monthView;
        
        // Both parts are zero-padded, so months 1 and 11 give distinct keys ending in 01 and 11.
        ym = String.format("%04d%02d" ,year ,month);
        monthView = (MonthView) months.get(ym);
        
        if (monthView == null)
        {
            monthView = new MonthView(scheduleView ,year ,month);
            monthView.setBounds(boundLeft, boundTop, boundRight, boundBottom);
            months.put(ym, monthView);
        }
        return monthView;
    }

    public final void setCurrentMillis(long millis)
    {
        CalendarDate calendarDate;

        calendarDate = new CalendarDate(millis);
        // Drops the day and time, e.g. any moment on the 17th becomes the 1st at 00:00 of that
        // month.
        currentDate = new CalendarDate(calendarDate.year, calendarDate.month, 1 ,0,0,0);
    }

}
