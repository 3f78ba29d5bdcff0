/*
 * Stateless singleton InstanceFactory whose create call passes the given ComponentLookup to
 * AnalyticsConnectorRegistrar's component-building lambda and returns what it builds.
 */
package analytics;

import registry.ComponentLookup;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

public final class AnalyticsRegistrarFactory implements factory.InstanceFactory {
    public static final AnalyticsRegistrarFactory INSTANCE = new AnalyticsRegistrarFactory();
    @Override
    public final Object create(ComponentLookup container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }
}
