/*
 * Base class for the device and remote calendar providers. Each public operation (fetch calendars,
 * load, insert, update, delete) starts a new Thread that runs a task built from this provider and
 * the caller's arguments. Subclasses implement the actual work in the abstract do-methods. The
 * context field is set once by whichever constructor runs, and each method that uses it casts it
 * to the type that constructor stored. Calling a cast method after the wrong constructor throws
 * ClassCastException.
 */
package app.calendar;

import android.content.Context;

import app.callbacks.CallbackHandler;
import com.google.android.gms.common.internal.Preconditions;
import config.ConfigProvider;
import measurement.config.AnalyticsLogger;
import measurement.config.AppMeasurementImpl;
import measurement.config.FlagSupplier;
import measurement.MeasurementProvider;
import measurement.TrackingSession;
import app.calendar2.MonthView;
import tasks.ProviderTask;
import app.work.AdSettingsHelper;

import com.google.android.gms.internal.ads.Av;
import com.google.android.gms.internal.ads.Fv;
import com.google.android.gms.internal.ads.oc;

public abstract class CalendarProvider implements MeasurementProvider {
    // Holds a Context, a measurement instance or an API helper, depending on the constructor used.
    public final Object context;

    public abstract void doDeleteEvent(CalendarEvent event, DeleteCallback callback);

    public abstract void doFetchCalendars(CalendarListListener listener);

    public abstract void doInsertEvent(CalendarEvent event, CallbackHandler callback);

    public abstract void doLoadEvents(CalendarInfo calendar, long startTime, long endTime, MonthView callback);

    public abstract void doUpdateEvent(CalendarEvent event, AdSettingsHelper callback);

    public abstract void release();

    /**
     * Stores a new p_2 built from this provider and 4. getClientBuilder casts context back to that
     * type, so it works only after this constructor.
     */
    public CalendarProvider() {
        this.context = new com.google.android.gms.common.api.internal.p_2(this, 4);
    }

    public CalendarProvider(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        throw null;
    }
    @Override
    public AnalyticsLogger getAnalyticsLogger() {
        throw null;
    }

    /**
     * Valid only when context holds the p_2 set by the no-argument constructor.
     */
    public Fv getClientBuilder() {
        return oc.a.a((com.google.android.gms.common.api.internal.p_2) this.context);
    }

    /**
     * Requires the AppMeasurementImpl constructor. It initializes that instance's session through
     * AppMeasurementImpl.initialize before flushing it.
     */
    public void refresh() {
        TrackingSession session = ((AppMeasurementImpl) this.context).session;
        AppMeasurementImpl.initialize(session);
        session.flush();
    }
    @Override
    public TrackingSession getTrackingSession() {
        throw null;
    }
    @Override
    public ConfigProvider getConfigProvider() {
        throw null;
    }
    @Override
    public FlagSupplier getFlagSupplier() {
        throw null;
    }

    /**
     * Rejects a null measurement before storing it as context.
     */
    public CalendarProvider(AppMeasurementImpl measurement) {
        Preconditions.checkNotNull(measurement);
        this.context = measurement;
    }

    public void fetchCalendars(CalendarListListener listener) {
        new Thread(new Av(this, listener, 7, false)).start();
    }

    /**
     * Delete, insert and update all use ProviderTask. The three calls differ only in the mode
     * number (3, 5, 4) and the callback type.
     */
    public void deleteEvent(CalendarEvent event, DeleteCallback callback) {
        new Thread(new ProviderTask(this, event, callback, 3)).start();
    }

    /**
     * The work runs through LoadEventsTask, so doLoadEvents never runs on the caller's thread.
     */
    public void loadEvents(CalendarInfo calendar, long startTime, long endTime, MonthView callback) {
        new Thread(new LoadEventsTask(this, calendar, startTime, endTime, callback)).start();
    }

    public void insertEvent(CalendarEvent event, CallbackHandler callback) {
        new Thread(new ProviderTask(this, event, callback, 5)).start();
    }

    public void updateEvent(CalendarEvent event, AdSettingsHelper callback) {
        new Thread(new ProviderTask(this, event, callback, 4)).start();
    }


}
