package app.callbacks;

import android.os.IBinder;

import binder.BinderProxyBase;

public final class StatusCallbackProxy extends BinderProxyBase {
    /**
     * The binder, descriptor and kind are passed unchanged to BinderProxyBase.
     */
    public StatusCallbackProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
