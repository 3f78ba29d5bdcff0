/*
 * Resumes one pending write on a RemoteCalendarProvider once a token arrives, calling the matching
 * static direct method with the stored provider, event and callback.
 */
package handlers;

import alsario.TokenCallback;

import app.account.CredentialBase;
import app.callbacks.CallbackHandler;
import app.calendar.CalendarEvent;
import app.calendar.RemoteCalendarProvider;
import app.calendar.DeleteCallback;
import app.work.AdSettingsHelper;

/** Resumes an event write once the token is refreshed: op 3 update, 4 insert, 5 delete. */
public final class HandlerHolder implements TokenCallback {
    public final RemoteCalendarProvider provider;
    public final CalendarEvent event;
    public final Object callback;
    public final int op;

    public HandlerHolder(RemoteCalendarProvider provider, CalendarEvent event, Object callback, int op) {
        this.provider = provider;
        this.event = event;
        this.callback = callback;
        this.op = op;
    }

    @Override
    public void onTokenReceived(CredentialBase credential) {
        switch (op) {
            case 3:
                // Each case casts callback to the type its write takes, so an op paired with the
                // wrong callback throws ClassCastException here.
                RemoteCalendarProvider.updateEventDirectly(provider, event, (AdSettingsHelper) callback);
                return;
            case 4:
                RemoteCalendarProvider.insertEventDirectly(provider, event, (CallbackHandler) callback);
                return;
            // Any op other than 3 or 4 falls through to delete, not only 5.
            default:
                RemoteCalendarProvider.deleteEventDirectly(provider, event, (DeleteCallback) callback);
        }
    }

    /**
     * On cancel no write runs and the callback is not called.
     */
    @Override
    public void onCancelled() {
    }
}
