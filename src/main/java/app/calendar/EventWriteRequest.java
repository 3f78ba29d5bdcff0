/*
 * Writes one event to the remote calendar service over HTTP. It creates the event with POST when
 * mode is 0 and patches an existing event by id for any other mode. configureConnection serializes
 * the event with RemoteCalendarProvider.buildEventJson into the request body. The response
 * handlers then report the result to an AgendaScreen reached through the callback chain. The
 * callback's type follows mode: ColorCallback for a create and AdSettingsHelper for an update, as
 * RemoteCalendarProvider passes them.
 */
package app.calendar;

import app.callbacks.CallbackHandler;
import color.ColorCallback;
import app.settings.menu.DialogRunnable;
import app.settings.menu.AgendaScreen;
import app.work.AdSettingsHelper;
import app.work.HttpRequestTask;

import net.jallanor.multiplecalendar.R;

import com.google.android.gms.internal.measurement.g1_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventWriteRequest extends HttpRequestTask {
    /**
     * 0 selects create; every other value selects update, in the HTTP method, path, body and
     * callback handling alike.
     */
    public final int mode;
    /**
     * Typed as Object because its class depends on mode; a callback that does not match mode
     * throws ClassCastException in the response handlers.
     */
    public final Object callback;
    public final CalendarEvent event;
    public final RemoteCalendarProvider provider;

    @Override
    public final String getHttpMethod() {
        switch (this.mode) {
            case 0:
                return "POST";
            default:
                return "PATCH";
        }
    }

    /**
     * An update requires event to be a RemoteCalendarEvent, because its eventId is appended to
     * /me/events/ to address it.
     */
    @Override
    public final String getEndpointPath() {
        switch (this.mode) {
            case 0:
                return "/me/events";
            default:
                return "/me/events/" + ((RemoteCalendarEvent) this.event).eventId;
        }
    }

    /**
     * Sets a JSON content type and writes the whole body. On an IO or JSON error the stack trace
     * is printed and the method returns with the body unwritten or partly written.
     */
    @Override
    public final void configureConnection(HttpURLConnection connection) {
        switch (this.mode) {
            case 0:
                connection.setRequestProperty("Content-Type", "application/json");
                try {
                    JSONObject bodyObj = RemoteCalendarProvider.buildEventJson(this.provider, this.event);
                    OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
                    writer.write(bodyObj.toString());
                    writer.flush();
                    writer.close();
                    return;
                } catch (IOException exception) {
                    exception.printStackTrace();
                    return;
                } catch (JSONException exception) {
                    exception.printStackTrace();
                    return;
                }
            default:
                RemoteCalendarEvent event = (RemoteCalendarEvent) this.event;
                connection.setRequestProperty("Content-Type", "application/json");
                try {
                    JSONObject bodyObj = RemoteCalendarProvider.buildEventJson(this.provider, event);
                    // An update also sends the event's iCalUid under the key iCalUId; a create
                    // leaves it out.
                    bodyObj.put("iCalUId", event.iCalUid);
                    OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
                    writer.write(bodyObj.toString());
                    writer.flush();
                    writer.close();
                    return;
                } catch (IOException exception) {
                    exception.printStackTrace();
                    return;
                } catch (JSONException exception) {
                    exception.printStackTrace();
                    return;
                }
        }
    }

    /**
     * A non-null response counts as success and is confirmed with a dialog posted to the UI
     * thread. A null response shows the error dialog. Mode 0 reaches the AgendaScreen through
     * ColorCallback, then CallbackHandler, then g1_2.c. Other modes reach it through two nested
     * AdSettingsHelper targets.
     */
    @Override
    public final void onJsonResponse(JSONObject response) {
        ColorCallback cb;
        AgendaScreen editor;
        switch (this.mode) {
            case 0:
                cb = (ColorCallback) this.callback;
                // With a null callback nothing is reported, whether the request succeeded or not.
                if (cb != null) {
                    if (response != null) {
                        editor = (AgendaScreen) ((g1_2) ((CallbackHandler) cb.target).target).c;
                        editor.activity.runOnUiThread(new DialogRunnable(editor, R.string.event_added));
                        return;
                    }
                    ((AgendaScreen) ((g1_2) ((CallbackHandler) cb.target).target).c).showMessage(R.string.event_error_title, R.string.event_add_failed);
                    return;
                }
                return;
            default:
                AdSettingsHelper helper = (AdSettingsHelper) this.callback;
                if (helper != null) {
                    if (response != null) {
                        editor = (AgendaScreen) ((AdSettingsHelper) helper.target).target;
                        editor.activity.runOnUiThread(new DialogRunnable(editor, R.string.event_updated));
                        return;
                    }
                    ((AgendaScreen) ((AdSettingsHelper) helper.target).target).showMessage(R.string.event_error_title, R.string.event_update_failed);
                    return;
                }
                return;
        }
    }

    /**
     * Casts the callback without a null check, so a callback of the mode's type must be set. It
     * shows the same failure message as a null response.
     */
    @Override
    public final void onErrorResponse() {
        switch (this.mode) {
            case 0:
                ((AgendaScreen) ((g1_2) ((CallbackHandler) ((ColorCallback) this.callback).target).target).c).showMessage(R.string.event_error_title, R.string.event_add_failed);
                return;
            default:
                ((AgendaScreen) ((AdSettingsHelper) ((AdSettingsHelper) this.callback).target).target).showMessage(R.string.event_error_title, R.string.event_update_failed);
                return;
        }
    }

    /**
     * Passes 2 to HttpRequestTask as the request type, the same value the other requests built by
     * RemoteCalendarProvider use.
     */
    public EventWriteRequest(RemoteCalendarProvider provider, CalendarEvent event, Object callback, int mode) {
        super(provider, 2);
        this.mode = mode;
        this.provider = provider;
        this.event = event;
        this.callback = callback;
    }
}
