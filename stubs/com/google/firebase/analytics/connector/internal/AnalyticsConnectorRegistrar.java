package com.google.firebase.analytics.connector.internal;

import registry.ComponentLookup;

/** Stand-in for the Firebase analytics-connector registrar; no component is registered. */
public class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(ComponentLookup container) {
        return null;
    }
}
