package common;

/** Stand-in for the Gson ObjectConstructor. */
public interface ValueProvider {
    Object createEnumSet();
}
