package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import datetime.CalendarDate;

/**
 * Parcelable creator by kind: 4 reads a CalendarDate (the seven ints its writeToParcel writes).
 * The other kinds (1, 2, 5, 6) are SafeParcel forms that nothing reads back.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 4) {
            return null;
        }
        CalendarDate date = new CalendarDate(parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt());
        date.calendar.set(Calendar.MILLISECOND, parcel.readInt());
        date.syncFields();
        return date;
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 4 ? new CalendarDate[size] : new Object[size];
    }
}
