package parcelable;

import android.os.Parcelable;

// Stand-in for GMS AbstractSafeParcelable.
public abstract class AbstractParcel implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
