/*
 * Binder proxy that passes the remote binder, interface token and querySummary unchanged to
 * BinderProxyBase.
 */
package app.parcel;

import android.os.IBinder;

import binder.BinderProxyBase;

public final class BinderProxy extends BinderProxyBase {

  public BinderProxy(IBinder remote, String interfaceToken, int querySummary) {
    super(remote, interfaceToken, querySummary);
  }
}
