package app.callbacks;

import android.os.IBinder;

import binder.BinderProxyBase;

public final class StatusCallbackProxy extends BinderProxyBase {
    /**
     * The binder, string and int are passed unchanged to BaseProxy.
     */
    public StatusCallbackProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
