package O2;

// Stand-in for the AppSet RemoteCall.
public class f {
    public final Object client;

    public f(Object client) {
        this.client = client;
    }
}
