package binder;

import android.os.IBinder;

// Stand-in for the GMS binder proxy base: keeps the remote binder and its interface token.
public class BinderProxyBase {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxyBase(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
