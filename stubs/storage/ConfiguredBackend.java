package storage;

import android.content.Context;

// Stand-in for datatransport's SchemaManager (its event database helper).
public final class ConfiguredBackend {
    public final int version;
    public final Context context;
    public final String name;

    public ConfiguredBackend(int version, Context context, String name) {
        this.version = version;
        this.context = context;
        this.name = name;
    }
}
