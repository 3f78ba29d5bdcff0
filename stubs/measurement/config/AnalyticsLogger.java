package measurement.config;

import android.util.Log;

/** Stand-in for the measurement logger, with its debug and error channels. */
public class AnalyticsLogger {
    public final Channel debugLog = new Channel(Log.DEBUG);
    public final Channel errorLog = new Channel(Log.ERROR);

    public static class Channel {
        final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logWithArgs(Object first, Object second, String message) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }
    }
}
