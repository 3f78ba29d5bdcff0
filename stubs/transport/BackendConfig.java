package transport;

import android.content.Context;

import config.SettingsConfig;

// Stand-in for datatransport's CreationContextFactory.
public final class BackendConfig {
    public final Context context;
    public final SettingsConfig primaryConfig;
    public final SettingsConfig secondaryConfig;

    /**
     * Only stores these; datatransport's factory also creates a CreationContext for each backend
     * name.
     */
    public BackendConfig(Context context, SettingsConfig primaryConfig, SettingsConfig secondaryConfig) {
        this.context = context;
        this.primaryConfig = primaryConfig;
        this.secondaryConfig = secondaryConfig;
    }
}
