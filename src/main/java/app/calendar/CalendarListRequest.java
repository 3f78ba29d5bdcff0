/*
 * GET request for the signed-in user's calendar. It reports the result as a list to the
 * CalendarListListener held in callback.target.
 */
package app.calendar;

import color.ColorCallback;
import app.work.HttpRequestTask;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class CalendarListRequest extends HttpRequestTask {
    public ColorCallback callback;

    @Override
    public final String getHttpMethod() {
        return "GET";
    }

    @Override
    public final String getEndpointPath() {
        return "/me/calendar";
    }

    /**
     * A calendar is built only when both id and owner.address are present; its name is the owner
     * address and its id is fixed at -2. If parsing fails, the listener still gets
     * onCalendarsLoaded, with an empty list. A null response leads to onLoadFailed instead.
     */
    @Override
    public final void onJsonResponse(JSONObject response) {
        if (this.callback != null) {
            if (response != null) {
                ArrayList<CalendarInfo> calendars = new ArrayList<CalendarInfo>();
                RemoteCalendarInfo calendarInfo = null;
                try {
                    // The value is read only so that a response without an id throws, and then no
                    // calendar is listed.
                    response.getString("id");
                    calendarInfo = new RemoteCalendarInfo(response.getJSONObject("owner").getString("address"), -2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (calendarInfo != null) {
                    calendars.add(calendarInfo);
                }
                ((CalendarListListener) this.callback.target).onCalendarsLoaded(calendars);
                return;
            }
            ((CalendarListListener) this.callback.target).onLoadFailed();
        }
    }

    @Override
    public final void onErrorResponse() {
        ((CalendarListListener) this.callback.target).onLoadFailed();
    }

    public CalendarListRequest(Object owner, int type) {
        super(owner, type);
    }
}
