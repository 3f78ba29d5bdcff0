/*
 * Connects to the app set service through a shared base client. Each override hands the base class
 * one fixed value: the service descriptor, the start action, the feature list, a minimum APK
 * version, or the rule that the service is required. The one non-constant method turns the binder
 * the connection returns into an interface the caller can invoke.
 */
package app.appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.internal.ads.o3_2;

import featuredesc.FeatureDescriptor;
import result.AppSetFeature;
import gms.BaseServiceClient;

public final class AppSetClient extends BaseServiceClient {
    @Override
    public final int getMinApkVersion() {
        return 212800000;
    }

    public AppSetClient(Context context, Looper looper, int clientId, o3_2 clientSettings,
            com.google.android.gms.common.api.g_2 connectionCallbacks,
            com.google.android.gms.common.api.h_2 connectionFailedListener) {
        super(context, looper, clientId, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        AppSetServiceProxy service;
        // A null binder yields a null service rather than a proxy.
        if (iBinder == null) {
            service = null;
        } else {
            // The descriptor must equal getServiceDescriptor(). A same-process binder returns its
            // local object, which is used directly. A remote binder returns something else, so it
            // gets wrapped in a new proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
            if (queryLocalInterface instanceof AppSetServiceProxy) {
                service = (AppSetServiceProxy) queryLocalInterface;
            } else {
                service = new AppSetServiceProxy(iBinder);
            }
        }
        return service;
    }

    @Override
    public final FeatureDescriptor[] getFeatures() {
        return AppSetFeature.FEATURES;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean isGmsRequired() {
        return true;
    }
}
