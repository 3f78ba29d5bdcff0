/*
 * Carries an enabled flag, an app event listener and a second raw binder across a Binder boundary
 * in the safe-parcel layout. The constructor turns the first binder into an AppEventListener, and
 * writeToParcel turns it back into a binder through asBinder. The listener field and field id 2
 * therefore hold the same object in two forms. Field ids 1 to 3 and their order must match the
 * reading side.
 */
package mibetix;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import client.AppEventListener;
import client.AppEventListenerProxy;

import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import parcelio.ParcelWriter;

import com.google.android.gms.internal.ads.b4;

public final class AppEventListenerParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppEventListenerParcel> CREATOR = new ParcelCreator(6);

    public final AppEventListener appEventListener;

    public final boolean enabled;

    public final IBinder binder;

    public AppEventListenerParcel(boolean enabled, IBinder iBinder, IBinder iBinder2) {
        AppEventListener listener;
        this.enabled = enabled;
        // A null binder gives a null listener, which writeToParcel then writes as a null binder.
        // If the binder lives in this process and answers the descriptor, queryLocalInterface
        // hands back the object itself. Otherwise the binder is wrapped in a proxy that forwards
        // calls.
        if (iBinder != null) {
            int i = b4.b;
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            listener = queryLocalInterface instanceof AppEventListener ? (AppEventListener) queryLocalInterface : new AppEventListenerProxy(iBinder);
        } else {
            listener = null;
        }
        this.appEventListener = listener;
        this.binder = iBinder2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        // Field 1 is declared as 4 bytes, the single int written next that holds the flag as 1 or
        // 0.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        AppEventListener listener = this.appEventListener;
        ParcelWriter.writeBinder(parcel, 2, listener == null ? null : listener.asBinder());
        ParcelWriter.writeBinder(parcel, 3, this.binder);
        ParcelWriter.finishObject(parcel, header);
    }
}
