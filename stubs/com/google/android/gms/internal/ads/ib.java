package com.google.android.gms.internal.ads;

import android.os.RemoteException;

// Stand-in for a Mobile Ads internal.
public interface ib {
    void k(int code) throws RemoteException;
}
