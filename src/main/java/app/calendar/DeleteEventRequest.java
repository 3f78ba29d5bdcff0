package app.calendar;

import app.work.AdSettingsHelper;
import app.work.HttpRequestTask;

import org.json.JSONObject;

/**
 * DELETE of one remote event by id. event must be set before run(), and callback.target must be a
 * SyncCallback.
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
            ((SyncCallback) this.callback.target).onSyncFinished();
        }
    }

    /**
     * An error response is reported through onSyncStarted, which shows the delete-failed message.
     */
    @Override
    public final void onErrorResponse() {
        if (this.callback != null) {
            ((SyncCallback) this.callback.target).onSyncStarted();
        }
    }

    public DeleteEventRequest(Object owner, int type) {
        super(owner, type);
    }
}
