package callbacks;

import app.calendar2.MonthCache;
import app.calendar2.MonthList;
import app.calendar2.ScrollListener;
import datetime.CalendarDate;

/** Scrolls the month list: moves the current month's top and steps currentDate across months. */
public final class ScrollCallback implements ScrollListener {
    public final MonthList list;

    public ScrollCallback(MonthList list) {
        this.list = list;
    }

    @Override
    public void scrollBy(int dy) {
        MonthCache cache = list.scheduleView.monthCache;
        // Drags come on the UI thread and flings on their own thread; drawing takes the same lock.
        synchronized (list) {
            cache.startOffset += dy;
            while (true) {
                CalendarDate current = cache.currentDate;
                int height = cache.getMonth(current.year, current.month).getHeight();
                if (cache.startOffset > 0) {
                    // A gap above the current month: the month before becomes current.
                    cache.setCurrentMillis(new CalendarDate(current.year, current.month - 1, 1, 0, 0, 0).calendar.getTimeInMillis());
                    cache.startOffset -= cache.getMonth(cache.currentDate.year, cache.currentDate.month).getHeight();
                } else if (cache.startOffset + height <= 0) {
                    // The current month has left the top: the next one becomes current.
                    cache.setCurrentMillis(new CalendarDate(current.year, current.month + 1, 1, 0, 0, 0).calendar.getTimeInMillis());
                    cache.startOffset += height;
                } else {
                    break;
                }
            }
        }
        list.scheduleView.requestRedraw();
    }
}
