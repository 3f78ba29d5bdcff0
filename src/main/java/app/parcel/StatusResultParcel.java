/*
 * Result carrying a list of items and an optional status message. It is parcelled as a safe-parcel
 * object, with the list as field 1 and the message as field 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import parcelio.ParcelWriter;

public final class StatusResultParcel extends AbstractSafeParcelable implements Result {

  public static final Parcelable.Creator<StatusResultParcel> CREATOR = new ParcelCreator(1);
  public final List items;
  public final String statusMessage;

  public StatusResultParcel(String statusMessage, ArrayList items) {
    this.items = items;
    this.statusMessage = statusMessage;
  }

  /** The status depends only on whether a message is present. */
  @Override
  public final Status getStatus() {
    // Any non-null message, even an empty one, reports success. A null message reports
    // cancellation, whatever items holds.
    return statusMessage != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // Field writes must stay between beginObject and finishObject, which takes the start position
    // returned here.
    int start = ParcelWriter.beginObject(parcel, 20293);
    ParcelWriter.writeList(parcel, 1, this.items);
    ParcelWriter.writeString(parcel, 2, this.statusMessage);
    ParcelWriter.finishObject(parcel, start);
  }
}
