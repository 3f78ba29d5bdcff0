package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for a multiplexed SafeParcel creator; nothing reads these parcels back.
public final class m_2 implements Parcelable.Creator {
    public final int kind;

    public m_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
