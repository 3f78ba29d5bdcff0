package app.appset;

import android.os.Bundle;

/** Stand-in for the Firebase analytics-connector listener (Crashlytics breadcrumbs). */
public interface EventSink {
    void deliver(int code, Bundle extras);
}
