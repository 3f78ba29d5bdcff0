package com.google.android.gms.internal.ads;

import app.calendar.CalendarInfo;
import app.calendar.CalendarProvider;
import app.calendar2.EventPair;
import app.calendar2.MonthView;
import net.jallanor.multiplecalendar.view.ScheduleView;

import java.util.ArrayList;

/**
 * The schedule's calendar list: one EventPair (provider, calendar) per shown calendar. Each
 * MonthView queries every entry once.
 */
public final class Vh {
    public final ArrayList entries = new ArrayList();
    public final ScheduleView owner;

    public Vh(ScheduleView owner) {
        this.owner = owner;
    }

    /**
     * Adds the calendars on the UI thread, has every cached month load them and redraws. The
     * fetch callbacks call this on their worker thread.
     */
    public final void addCalendars(final CalendarProvider provider, final ArrayList<CalendarInfo> calendars) {
        owner.handler.post(new Runnable() {
            @Override
            public void run() {
                // The month list reads the cache under this lock while drawing and scrolling.
                synchronized (owner.monthList) {
                    for (CalendarInfo calendar : calendars) {
                        entries.add(new EventPair(provider, calendar));
                    }
                    for (Object month : owner.monthCache.months.values()) {
                        ((MonthView) month).loadEvents();
                    }
                }
                owner.requestRedraw();
            }
        });
    }
}
