package config;

import client.ClientCallback;
import convert.ApiConverter;

// Stand-in for datatransport's TimeModule clock providers.
public final class ConfigModule {
    public static final ClientCallback primaryConfigProvider = new ClientCallback(0);
    /**
     * Kind 0 yields a wall clock.
     */
    public static final ApiConverter secondaryConfigProvider = new ApiConverter(0);
}
