package connector;

/** Stand-in for the Firebase analytics connector implementation (sdk.client = the measurement client). */
public class EventConnectorImpl implements EventConnector {
    public final Sdk sdk = new Sdk();

    public static class Sdk {
        public Object client;
    }
}
