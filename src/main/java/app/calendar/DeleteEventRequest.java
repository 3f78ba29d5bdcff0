package app.calendar;

import app.work.AdSettingsHelper;
import app.work.HttpRequestTask;

import org.json.JSONObject;

/**
 * DELETE of one remote event by id. event must be set before run(), and callback.target must be a
 * DeleteCallback.
 */
public final class DeleteEventRequest extends HttpRequestTask {
    public AdSettingsHelper callback;
    public RemoteCalendarEvent event;

    @Override
    public final String getHttpMethod() {
        return "DELETE";
    }

    @Override
    public final String getEndpointPath() {
        return "/me/events/" + this.event.eventId;
    }

    @Override
    public final void onJsonResponse(JSONObject response) {
        if (this.callback != null) {
            ((DeleteCallback) this.callback.target).onDeleted();
        }
    }

    /**
     * An error response is reported through onDeleteFailed.
     */
    @Override
    public final void onErrorResponse() {
        if (this.callback != null) {
            ((DeleteCallback) this.callback.target).onDeleteFailed();
        }
    }

    public DeleteEventRequest(Object owner, int type) {
        super(owner, type);
    }
}
