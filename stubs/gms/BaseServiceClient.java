package gms;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.internal.ads.o3_2;

import featuredesc.FeatureDescriptor;

// Stand-in for the GMS GmsClient base.
public abstract class BaseServiceClient {
    public final Context context;

    public BaseServiceClient(Context context, Looper looper, int clientId, o3_2 settings,
            com.google.android.gms.common.api.g_2 connectionCallbacks,
            com.google.android.gms.common.api.h_2 connectionFailedListener) {
        // Only context is kept; looper, settings and callbacks are ignored.
        this.context = context;
    }

    public abstract int getMinApkVersion();

    public abstract IInterface asInterface(IBinder binder);

    public abstract FeatureDescriptor[] getFeatures();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract boolean isGmsRequired();
}
