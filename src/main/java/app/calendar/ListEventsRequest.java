/*
 * GET request that lists remote events overlapping a time range and passes them, parsed as
 * RemoteCalendarEvent, to the MonthView held in callback.target.
 * RemoteCalendarProvider.doLoadEvents builds it with a CallbackHandler that wraps the MonthView,
 * then runs it on the current thread.
 */
package app.calendar;

import app.callbacks.CallbackHandler;
import formatting.DateFormatter;
import app.calendar2.MonthView;
import app.work.HttpRequestTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ListEventsRequest extends HttpRequestTask {
    public final RemoteCalendarInfo calendar;
    public final CallbackHandler callback;
    public final long endTime;
    public final long startTime;
    public final RemoteCalendarProvider provider;

    @Override
    public final String getHttpMethod() {
        return "GET";
    }

    public ListEventsRequest(RemoteCalendarProvider provider, RemoteCalendarInfo calendar, long startTime, long endTime, CallbackHandler callback) {
        super(provider, 2);
        this.provider = provider;
        this.calendar = calendar;
        // A null calendar throws NullPointerException here, before any request is made.
        if (this.calendar == null) {
            throw null;
        }
        this.startTime = startTime;
        this.endTime = endTime;
        this.callback = callback;
    }

    @Override
    public final String getEndpointPath() {
        // Same overlap rule as the device query: the event starts before endTime and ends at or
        // after startTime. Graph reads both bounds as UTC.
        return "/me/events?$filter=start/dateTime lt '" + DateFormatter.formatUtc(this.endTime) + "' and end/dateTime ge '" + DateFormatter.formatUtc(this.startTime) + "'";
    }

    /**
     * Events parsed before a JSON error are still delivered; for example, if item 3 of 5 is
     * malformed, the first two reach addEvents. A response without a value array yields an empty
     * list.
     */
    @Override
    public final void onJsonResponse(JSONObject response) {
        if (this.callback != null) {
            if (response != null) {
                ArrayList<CalendarEvent> events = new ArrayList<CalendarEvent>();
                try {
                    JSONArray valueArray = response.getJSONArray("value");
                    for (int i = 0; i < valueArray.length(); i++) {
                        JSONObject jsonObject = valueArray.getJSONObject(i);
                        events.add(new RemoteCalendarEvent(this.provider, this.calendar, jsonObject));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((MonthView) this.callback.target).addEvents(events);
                return;
            }
            ((MonthView) this.callback.target).getClass();
        }
    }

    /**
     * Delivers nothing, as for a null response.
     */
    @Override
    public final void onErrorResponse() {
        ((MonthView) this.callback.target).getClass();
    }
}
