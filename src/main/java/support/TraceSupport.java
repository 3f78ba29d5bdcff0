package support;

import android.os.Build;
import android.os.Trace;

/** Whether system tracing is on, so trace sections are worth opening. */
public final class TraceSupport {
    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= 29 && Trace.isEnabled();
    }
}
