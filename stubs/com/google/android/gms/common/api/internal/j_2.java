package com.google.android.gms.common.api.internal;

/** Stand-in for the Play services RemoteCall (f = accept(client, task source)). */
public interface j_2 {
    void f(Object client, Object taskCompletionSource);
}
