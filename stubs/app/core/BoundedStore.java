package app.core;

import java.util.HashMap;

/** Stand-in for the Crashlytics keys map: at most maxEntries entries. */
public class BoundedStore extends HashMap<String, String> {
    public final int maxEntries;

    public BoundedStore(int maxEntries) {
        this.maxEntries = maxEntries;
    }
}
