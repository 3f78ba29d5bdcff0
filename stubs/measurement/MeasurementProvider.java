package measurement;

import android.content.Context;

import config.ConfigProvider;
import measurement.config.AnalyticsLogger;
import measurement.config.FlagSupplier;

/** Stand-in for the measurement component host interface. */
public interface MeasurementProvider {
    Context getContext();

    AnalyticsLogger getAnalyticsLogger();

    TrackingSession getTrackingSession();

    ConfigProvider getConfigProvider();

    FlagSupplier getFlagSupplier();
}
