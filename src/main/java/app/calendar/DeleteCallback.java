package app.calendar;

/**
 * Told whether an event delete went through or failed.
 */
public interface DeleteCallback {

    void onDeleteFailed();

    void onDeleted();

}
