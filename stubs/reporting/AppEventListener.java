package reporting;

import android.os.Bundle;

/** Stand-in for the Crashlytics analytics event receiver. */
public interface AppEventListener {
    void sendAppEvent(Bundle params);
}
