package registry;

/** Stand-in for the Firebase component container. */
public interface ComponentLookup {
}
