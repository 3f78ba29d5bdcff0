package b1;

import android.os.RemoteException;

/** Stand-in for the Mobile Ads settings manager interface. */
public interface a0_2 {
    void o0(E0_2 callback) throws RemoteException;

    void W0(com.google.android.gms.internal.ads.V8 provider) throws RemoteException;
}
