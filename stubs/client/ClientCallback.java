package client;

import inject.Provider;

// Stand-in for a datatransport Dagger provider: kind 0 a clock, kind 1 the event store's name.
public final class ClientCallback implements Provider {
    public final int kind;

    public ClientCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 0 ? new config.SettingsConfig() : "com.google.android.datatransport.events";
    }
}
