package callbacks;

import app.calendar.AndroidCalendarProvider;
import app.calendar.CalendarInfo;
import app.calendar.CalendarListListener;
import net.jallanor.multiplecalendar.view.ScheduleView;

import java.util.ArrayList;

/** Takes one Google account's calendars from the device calendar list into the schedule. */
public final class HandlerHolder implements CalendarListListener {
    public final ScheduleView view;
    public final String accountId;

    public HandlerHolder(ScheduleView view, String accountId) {
        this.view = view;
        this.accountId = accountId;
    }

    @Override
    public void onCalendarsLoaded(ArrayList<CalendarInfo> calendars) {
        // The device lists the calendars of every account; a calendar's name is its account name.
        ArrayList<CalendarInfo> own = new ArrayList<CalendarInfo>();
        for (CalendarInfo calendar : calendars) {
            if (accountId.equals(calendar.name)) {
                own.add(calendar);
            }
        }
        view.calendarList.addCalendars(new AndroidCalendarProvider(view.getContext()), own);
    }

    @Override
    public void onLoadFailed() {
    }
}
