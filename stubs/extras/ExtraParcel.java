package extras;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for a GMS request parcel part.
public class ExtraParcel implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
