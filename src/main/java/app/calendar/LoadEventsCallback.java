/*
 * Holds the arguments of a loadEvents call that had to wait for a token refresh. Once a new token
 * arrives, it replays the call through RemoteCalendarProvider.loadEventsDirectly, which starts the
 * base class's threaded load.
 */
package app.calendar;

import app.account.CredentialBase;
import app.calendar2.MonthView;
import alsario.TokenCallback;

public final class LoadEventsCallback implements TokenCallback {
    public final RemoteCalendarProvider provider;
    public final MonthView callback;
    public final CalendarInfo calendar;
    public final long startTime;
    public final long endTime;

    public LoadEventsCallback(RemoteCalendarProvider provider, CalendarInfo calendar, long startTime, long endTime, MonthView callback) {
        this.provider = provider;
        this.callback = callback;
        this.calendar = calendar;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void onTokenReceived(CredentialBase credential) {
        RemoteCalendarProvider.loadEventsDirectly(this.provider, this.calendar, this.startTime, this.endTime, this.callback);
    }

    /**
     * On cancel the MonthView receives no call; only its reference is touched.
     */
    @Override
    public final void onCancelled() {
        this.callback.getClass();
    }
}
