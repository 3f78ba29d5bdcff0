/*
 * Bundles a provider, an event and a callback so one write can run later as a Runnable; run passes
 * the event to the matching do-method and casts callback to that method's type.
 */
package tasks;

import app.calendar.CalendarEvent;
import app.calendar.CalendarProvider;
import app.calendar.DeleteCallback;
import app.callbacks.CallbackHandler;
import app.work.AdSettingsHelper;

/** Runs one provider write on its worker thread: op 3 delete, 4 update, 5 insert. */
public final class ProviderTask implements Runnable {
    public final CalendarProvider provider;
    public final CalendarEvent event;
    public final Object callback;
    public final int op;

    public ProviderTask(CalendarProvider provider, CalendarEvent event, Object callback, int op) {
        this.provider = provider;
        this.event = event;
        this.callback = callback;
        this.op = op;
    }

    @Override
    public void run() {
        // These op numbers differ from handlers.HandlerHolder's, where 3 is update and 4 insert;
        // here any op other than 3 or 4 inserts.
        switch (op) {
            case 3:
                provider.doDeleteEvent(event, (DeleteCallback) callback);
                return;
            case 4:
                provider.doUpdateEvent(event, (AdSettingsHelper) callback);
                return;
            default:
                provider.doInsertEvent(event, (CallbackHandler) callback);
        }
    }
}
