package datetime;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

/**
 * Date and time fields copied from calendar. Only the seven int fields go to a parcel; the
 * Calendar object does not.
 */
public final class CalendarDate implements Parcelable {
    public static final Parcelable.Creator<CalendarDate> CREATOR = new ParcelCreator(4);

    public Calendar calendar;

    public int year;

    public int month;

    public int day;

    public int hour;

    public int minute;

    public int second;

    public int millisecond;

    public CalendarDate() {
        this.calendar = Calendar.getInstance();
        syncFields();
    }

    /**
     * Uses Calendar's YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
     * month is zero-based, so January is 0.
     */
    public final void syncFields() {
        this.year = this.calendar.get(1);
        this.month = this.calendar.get(2);
        this.day = this.calendar.get(5);
        this.hour = this.calendar.get(11);
        this.minute = this.calendar.get(12);
        this.second = this.calendar.get(13);
        this.millisecond = this.calendar.get(14);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The matching creator must read these seven ints in this same order.
        parcel.writeInt(this.year);
        parcel.writeInt(this.month);
        parcel.writeInt(this.day);
        parcel.writeInt(this.hour);
        parcel.writeInt(this.minute);
        parcel.writeInt(this.second);
        parcel.writeInt(this.millisecond);
    }

    /**
     * Arguments are year, zero-based month, day, 24-hour hour, minute and second. Calendar is
     * lenient, so month 12 rolls into January of the next year before syncFields reads it back.
     */
    public CalendarDate(int i, int i2, int i3, int i4, int i5, int i6) {
        this.calendar = Calendar.getInstance();
        this.calendar.set(1, i);
        this.calendar.set(2, i2);
        this.calendar.set(5, i3);
        this.calendar.set(11, i4);
        this.calendar.set(12, i5);
        this.calendar.set(13, i6);
        // Milliseconds are zeroed so the same inputs always give the same instant.
        this.calendar.set(14, 0);
        syncFields();
    }

    public CalendarDate(long j) {
        this.calendar = Calendar.getInstance();
        this.calendar.setTimeInMillis(j);
        syncFields();
    }

    public CalendarDate(int i) {}
}
