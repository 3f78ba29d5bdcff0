package remote;

/** Stand-in for a Play services client whose service is a RemoteProxy. */
public class RemoteClient extends client.BaseClient {
}
