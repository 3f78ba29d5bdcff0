package safeparcel;

import android.os.Parcelable;

// Stand-in for GMS AbstractSafeParcelable.
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
