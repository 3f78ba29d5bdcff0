package app.appset;

import android.os.IBinder;
import android.os.IInterface;

// Stand-in for the GMS IAppSetService binder proxy.
public class AppSetServiceProxy implements IInterface {
    public final IBinder remote;

    public AppSetServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
