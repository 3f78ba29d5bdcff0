package logging;

import android.util.Log;

/** Stand-in for the Play services logger. */
public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.v(tag, message);
    }
}
