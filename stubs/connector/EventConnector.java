package connector;

/** Stand-in for the Firebase analytics connector. */
public interface EventConnector {
}
