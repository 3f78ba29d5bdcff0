package client;

import android.os.IBinder;

/** Stand-in for the Mobile Ads IAppEventListener binder proxy. */
public class AppEventListenerProxy extends binder.BinderProxyBase implements AppEventListener {
    public AppEventListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAppEventListener", 0);
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
