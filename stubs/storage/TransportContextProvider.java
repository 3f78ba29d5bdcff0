package storage;

import client.ClientCallback;
import convert.ApiConverter;

// Stand-in for datatransport's EventStoreModule name and schema-version providers.
public final class TransportContextProvider {
    public static final ClientCallback nameProvider = new ClientCallback(1);
    public static final ApiConverter numberProvider = new ApiConverter(1);
}
