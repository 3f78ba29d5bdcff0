/*
 * Calendar provider backed by an HTTP calendar service, using the token held in calendarApi. Each
 * public operation first checks whether the token is expired. If it is not, the operation defers
 * to CalendarProvider, which starts it on a new thread. If it is, the operation calls
 * AuthFlow.exchangeRefreshToken with a holder object that carries this provider and the original
 * arguments. The do-methods wrap the caller's callback in a holder whose target the request
 * classes cast back, then call run() on one request on the current thread.
 */
package app.calendar;

import android.content.Context;

import auth.AuthFlow;
import app.callbacks.CallbackHandler;
import color.ColorCallback;
import formatting.DateFormatter;
import handlers.HandlerHolder;
import app.calendar2.MonthView;
import alsario.TokenInfo;
import app.work.AdSettingsHelper;

import com.google.android.gms.internal.ads.zx;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteCalendarProvider extends CalendarProvider {
    /**
     * Token whose isExpired result decides, for each operation, whether a refresh comes first.
     */
    public final TokenInfo calendarApi;

    public RemoteCalendarProvider(Context context, TokenInfo calendarApi) {
        super(context);
        this.calendarApi = calendarApi;
    }

    // Static entry points used by the token callbacks to run the base implementation once a token is available.
    public static void fetchCalendarsDirectly(RemoteCalendarProvider provider, CalendarListListener listener) {
        provider.superFetchCalendars(listener);
    }

    /**
     * Calls super.loadEvents rather than the override, so the expiry check is not repeated once a
     * refresh has produced a token.
     */
    public static void loadEventsDirectly(RemoteCalendarProvider provider, CalendarInfo calendar, long startTime, long endTime, MonthView callback) {
        provider.superLoadEvents(calendar, startTime, endTime, callback);
    }

    public static void updateEventDirectly(RemoteCalendarProvider provider, CalendarEvent event, AdSettingsHelper callback) {
        provider.superUpdateEvent(event, callback);
    }

    public static void insertEventDirectly(RemoteCalendarProvider provider, CalendarEvent event, CallbackHandler callback) {
        provider.superInsertEvent(event, callback);
    }

    public static void deleteEventDirectly(RemoteCalendarProvider provider, CalendarEvent event, DeleteCallback callback) {
        provider.superDeleteEvent(event, callback);
    }

    /**
     * Builds the create and update body: subject, isAllDay, start and end as a formatted dateTime
     * with a fixed time zone name, location.displayName, and the description as html body content.
     * startTime and endTime must both be set, because both are dereferenced.
     */
    public static JSONObject buildEventJson(RemoteCalendarProvider provider, CalendarEvent evt) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("subject", evt.title);
        json.put("isAllDay", evt.allDay);
        JSONObject startJson = new JSONObject();
        startJson.put("dateTime", DateFormatter.format(evt.getStartMillis()));
        startJson.put("timeZone", "Pacific Standard Time");
        json.put("start", startJson);
        JSONObject endJson = new JSONObject();
        endJson.put("dateTime", DateFormatter.format(evt.endTime.calendar.getTimeInMillis()));
        endJson.put("timeZone", "Pacific Standard Time");
        json.put("end", endJson);
        JSONObject locationJson = new JSONObject();
        locationJson.put("displayName", evt.location);
        json.put("location", locationJson);
        JSONObject bodyJson = new JSONObject();
        bodyJson.put("content", evt.description);
        bodyJson.put("contentType", "html");
        json.put("body", bodyJson);
        return json;
    }

    @Override
    public final void doFetchCalendars(CalendarListListener listener) {
        // Wraps the listener so that CalendarListRequest can reach it through callback.target.
        ColorCallback callback = new ColorCallback(3, false);
        callback.target = listener;
        CalendarListRequest request = new CalendarListRequest(this, 2);
        request.callback = callback;
        // run() is called directly, so the request executes on the thread already started by the
        // base fetchCalendars.
        request.run();
    }

    @Override
    public final void doLoadEvents(CalendarInfo calendar, long startTime, long endTime, MonthView callback) {
        // The cast requires a RemoteCalendarInfo; a device calendar throws ClassCastException.
        RemoteCalendarInfo remoteCal = (RemoteCalendarInfo) calendar;
        CallbackHandler handler = new CallbackHandler(3, false);
        handler.target = callback;
        new ListEventsRequest(this, remoteCal, startTime, endTime, handler).run();
    }

    @Override
    public final void doInsertEvent(CalendarEvent event, CallbackHandler callback) {
        ColorCallback wrapper = new ColorCallback(4, false);
        wrapper.target = callback;
        // Mode 0 makes EventWriteRequest POST a new event. Through the wrapper it reaches the
        // CallbackHandler and, from there, the AgendaScreen.
        new EventWriteRequest(this, event, wrapper, 0).run();
    }

    @Override
    public final void doUpdateEvent(CalendarEvent event, AdSettingsHelper callback) {
        RemoteCalendarEvent evt = (RemoteCalendarEvent) event;
        AdSettingsHelper wrapper = new AdSettingsHelper();
        wrapper.target = callback;
        // Mode 1 selects PATCH. EventWriteRequest unwraps this two-level AdSettingsHelper chain to
        // find the AgendaScreen.
        new EventWriteRequest(this, evt, wrapper, 1).run();
    }

    @Override
    public final void doDeleteEvent(CalendarEvent event, DeleteCallback callback) {
        // The wrapper's target is the DeleteCallback that DeleteEventRequest casts back on success.
        AdSettingsHelper wrapper = new AdSettingsHelper();
        wrapper.target = callback;
        DeleteEventRequest request = new DeleteEventRequest(this, 2);
        request.event = (RemoteCalendarEvent) event;
        request.callback = wrapper;
        request.run();
    }

    /**
     * Holds nothing to free; each request is created and run per call.
     */
    public final void release() {
    }

    @Override
    public final void fetchCalendars(CalendarListListener listener) {
        // An unexpired token goes straight to the threaded base path. An expired one is passed to
        // AuthFlow.exchangeRefreshToken together with a zx holding this provider and the listener.
        if (!this.calendarApi.isExpired()) {
            super.fetchCalendars(listener);
        } else {
            AuthFlow.exchangeRefreshToken(this.calendarApi, new zx(6, this, listener));
        }
    }

    @Override
    public final void loadEvents(CalendarInfo calendar, long startTime, long endTime, MonthView callback) {
        if (!this.calendarApi.isExpired()) {
            super.loadEvents(calendar, startTime, endTime, callback);
        } else {
            AuthFlow.exchangeRefreshToken(this.calendarApi, new LoadEventsCallback(this, calendar, startTime, endTime, callback));
        }
    }

    @Override
    public final void deleteEvent(final CalendarEvent event, final DeleteCallback callback) {
        if (!this.calendarApi.isExpired()) {
            super.deleteEvent(event, callback);
        } else {
            // Each write operation gives HandlerHolder its own number: 5 for delete, 4 for insert
            // and 3 for update.
            AuthFlow.exchangeRefreshToken(this.calendarApi, new HandlerHolder(this, event, callback, 5));
        }
    }

    @Override
    public final void insertEvent(final CalendarEvent event, final CallbackHandler callback) {
        if (!this.calendarApi.isExpired()) {
            super.insertEvent(event, callback);
        } else {
            AuthFlow.exchangeRefreshToken(this.calendarApi, new HandlerHolder(this, event, callback, 4));
        }
    }

    @Override
    public final void updateEvent(final CalendarEvent event, final AdSettingsHelper callback) {
        if (!this.calendarApi.isExpired()) {
            super.updateEvent(event, callback);
        } else {
            AuthFlow.exchangeRefreshToken(this.calendarApi, new HandlerHolder(this, event, callback, 3));
        }
    }

    /**
     * Private bridges to the base implementations: a static method cannot call super, so the
     * static ...Directly methods call these instead.
     */
    private void superFetchCalendars(CalendarListListener listener) {
        super.fetchCalendars(listener);
    }

    private void superLoadEvents(CalendarInfo calendar, long startTime, long endTime, MonthView callback) {
        super.loadEvents(calendar, startTime, endTime, callback);
    }

    private void superUpdateEvent(CalendarEvent event, AdSettingsHelper callback) {
        super.updateEvent(event, callback);
    }

    private void superInsertEvent(CalendarEvent event, CallbackHandler callback) {
        super.insertEvent(event, callback);
    }

    private void superDeleteEvent(CalendarEvent event, DeleteCallback callback) {
        super.deleteEvent(event, callback);
    }
}
