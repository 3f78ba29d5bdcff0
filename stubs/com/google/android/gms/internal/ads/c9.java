package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Stand-in for the Mobile Ads mediation adapter listener (zzf closed, zzp opened). */
public interface c9 {
    void zzf() throws RemoteException;

    void zzp() throws RemoteException;
}
