package app.calendar;

/**
 * Notified once when a sync begins and again when it ends.
 */
public interface SyncCallback {

    void onSyncStarted();

    void onSyncFinished();

}
