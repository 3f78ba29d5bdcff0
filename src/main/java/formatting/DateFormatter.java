package formatting;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Graph dateTime text. format uses the zone the event writes name ("Pacific Standard Time");
 * formatUtc the zone Graph compares $filter times in.
 */
public final class DateFormatter {
    public static String format(long millis) {
        return format(millis, "America/Los_Angeles");
    }

    public static String formatUtc(long millis) {
        return format(millis, "UTC");
    }

    static String format(long millis, String zone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(zone));
        return format.format(millis);
    }
}
