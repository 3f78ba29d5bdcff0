package remote;

import android.os.IBinder;

/** Stand-in for a Play services service proxy. */
public class RemoteProxy extends binder.BinderProxyBase {
    public RemoteProxy(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }
}
