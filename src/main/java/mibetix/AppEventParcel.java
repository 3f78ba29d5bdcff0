/*
 * Uses the same safe-parcel layout as the listener parcel, but only with the flag as field 1 and
 * one binder as field 2. The binder is passed through unchanged.
 */
package mibetix;

import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import parcelio.ParcelWriter;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppEventParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new ParcelCreator(5);

    public final boolean enabled;

    public final IBinder binder;

    public AppEventParcel(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        // The declared size of 4 bytes matches the one int that follows.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeBinder(parcel, 2, this.binder);
        ParcelWriter.finishObject(parcel, header);
    }
}
