package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

// Stand-in for a Mobile Ads internal.
public interface g8 {
    void M2(List statuses) throws RemoteException;
}
