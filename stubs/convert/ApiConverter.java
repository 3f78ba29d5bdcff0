package convert;

import inject.Provider;

// Stand-in for a datatransport Dagger provider: kind 0 a clock, kind 1 the schema version.
public final class ApiConverter implements Provider {
    public final int kind;

    public ApiConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 0 ? (Object) new config.SettingsConfig() : Integer.valueOf(1);
    }
}
