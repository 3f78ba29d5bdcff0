/*
 * Parcelable request holding an id, a payload and extra data, written as a safe-parcel object with
 * numbered fields. CREATOR supplies the reading side.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import extras.ExtraParcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import parcelio.ParcelWriter;
import payload.PayloadParcel;

public final class RequestParcel extends AbstractSafeParcelable {

  public static final Parcelable.Creator<RequestParcel> CREATOR = new ParcelCreator(2);
  public final int requestId;
  public final PayloadParcel payload;
  public final ExtraParcel extra;

  public RequestParcel(int requestId, PayloadParcel payload, ExtraParcel extra) {
    this.requestId = requestId;
    this.payload = payload;
    this.extra = extra;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // beginObject returns the start position that finishObject needs to close the object, so every
    // field write must sit between the two calls.
    int start = ParcelWriter.beginObject(parcel, 20293);
    // Field 1 gets an explicit four-byte header because the int is then written directly with
    // writeInt.
    ParcelWriter.writeHeader(parcel, 1, 4);
    parcel.writeInt(this.requestId);
    ParcelWriter.writeParcelable(parcel, 2, this.payload, i);
    ParcelWriter.writeParcelable(parcel, 3, this.extra, i);
    ParcelWriter.finishObject(parcel, start);
  }
}
