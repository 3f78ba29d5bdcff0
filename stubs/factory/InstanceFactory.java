package factory;

import registry.ComponentLookup;

/** Stand-in for the Firebase component factory. */
public interface InstanceFactory {
    Object create(ComponentLookup container);
}
