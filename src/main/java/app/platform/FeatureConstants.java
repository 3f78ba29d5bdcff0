/*
 * Defines one shared Feature named CLIENT_TELEMETRY, exposed alone and as the only element of
 * features.
 */
package app.platform;

import app.feature.Feature;

public abstract class FeatureConstants {
    public static final Feature clientTelemetryFeature;
    public static final Feature[] features;

    static {
        Feature feature = new Feature("CLIENT_TELEMETRY");
        clientTelemetryFeature = feature;
        features = new Feature[] {feature};
    }
}
