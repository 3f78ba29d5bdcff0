/*
 * Immutable record of one parsed configuration: a timestamp, a rule, feature flags, a minimum and
 * maximum value, and a level. Values are stored without range checks, so minValue need not be
 * below maxValue.
 */
package config;

import app.rules.Rule;

public final class ConfigSnapshot {
    public final long timestamp;
    public final Rule rule;
    public final FeatureFlags settings;
    public final double minValue;
    public final double maxValue;
    public final int level;

    public ConfigSnapshot(
            long timestamp,
            Rule rule,
            FeatureFlags settings,
            double minValue,
            double maxValue,
            int level) {
        this.timestamp = timestamp;
        this.rule = rule;
        this.settings = settings;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.level = level;
    }
}
