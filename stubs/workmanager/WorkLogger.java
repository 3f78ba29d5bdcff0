package workmanager;

import android.util.Log;

/** Stand-in for WorkManager's Logger: writes to android.util.Log. */
public class WorkLogger {
    public static final WorkLogger instance = new WorkLogger();

    public static String createTag(String name) {
        // No length cap here, unlike WorkManager, which cuts the name to 20 characters.
        return "WM-" + name;
    }

    public static WorkLogger getLogger() {
        return instance;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void debug(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }

    public void warning(String tag, String message) {
        Log.w(tag, message);
    }
}
