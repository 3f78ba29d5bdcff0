package crash;

import support.CrashSettings;

/** Stand-in for the Crashlytics uncaught-exception job; writes no report. */
public class UncaughtExceptionTask implements Runnable {
    public UncaughtExceptionTask(CrashController controller, long time, Throwable error, Thread thread,
            CrashSettings settings) {
    }

    @Override
    public void run() {
    }
}
