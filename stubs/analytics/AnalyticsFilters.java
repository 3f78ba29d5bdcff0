package analytics;

import java.util.Collection;
import java.util.HashSet;

/** Stand-in for the analytics-connector filters: event names never forwarded. */
public final class AnalyticsFilters {
    public static final Collection<String> excludedEvents = new HashSet<>();
}
