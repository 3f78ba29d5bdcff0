/*
 * Three immutable booleans, set directly or copied from a Settings object. Later changes to that
 * Settings object do not reach this copy.
 */
package config;

import app.settings.Settings;

public final class FeatureFlags {
    public final boolean enabled;

    public final boolean hidden;

    public final boolean locked;

    public FeatureFlags(boolean enabled, boolean hidden, boolean locked) {
        this.enabled = enabled;
        this.hidden = hidden;
        this.locked = locked;
    }

    public FeatureFlags(Settings settings) {
        this.enabled = settings.enabled;
        this.hidden = settings.hidden;
        this.locked = settings.locked;
    }
}
