package core;

import android.content.Context;

/** Stand-in for the FirebaseApp. */
public class CoreApp {
    public Context context;

    public void ensureActive() {
    }
}
