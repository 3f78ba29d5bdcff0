/*
 * Holds a point in time as a java.util.Calendar and also copies its fields into plain ints, so the
 * ints can be written to a Parcel without the Calendar. Each constructor that builds a Calendar
 * ends with syncFields, which refreshes the int copies. Any later change made through calendar
 * leaves the ints stale until syncFields runs again. writeToParcel writes only the seven ints, in
 * a fixed order that the reading side must follow.
 */
package datetime;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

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
     * Month keeps Calendar's zero-based numbering, so January is 0, and hour is the 24-hour value,
     * so 3 PM is 15.
     */
    public final void syncFields() {
        this.year = this.calendar.get(Calendar.YEAR);
        this.month = this.calendar.get(Calendar.MONTH);
        this.day = this.calendar.get(Calendar.DAY_OF_MONTH);
        this.hour = this.calendar.get(Calendar.HOUR_OF_DAY);
        this.minute = this.calendar.get(Calendar.MINUTE);
        this.second = this.calendar.get(Calendar.SECOND);
        this.millisecond = this.calendar.get(Calendar.MILLISECOND);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.year);
        parcel.writeInt(this.month);
        parcel.writeInt(this.day);
        parcel.writeInt(this.hour);
        parcel.writeInt(this.minute);
        parcel.writeInt(this.second);
        parcel.writeInt(this.millisecond);
    }

    /**
     * Fields not passed in keep the values of the default instance. Milliseconds are the
     * exception: they are forced to 0 instead of keeping the current time's value.
     */
    public CalendarDate(int year, int month, int day, int hour, int minute, int second) {
        this.calendar = Calendar.getInstance();
        this.calendar.set(Calendar.YEAR, year);
        this.calendar.set(Calendar.MONTH, month);
        this.calendar.set(Calendar.DAY_OF_MONTH, day);
        this.calendar.set(Calendar.HOUR_OF_DAY, hour);
        this.calendar.set(Calendar.MINUTE, minute);
        this.calendar.set(Calendar.SECOND, second);
        this.calendar.set(Calendar.MILLISECOND, 0);
        syncFields();
    }

    public CalendarDate(long millis) {
        this.calendar = Calendar.getInstance();
        this.calendar.setTimeInMillis(millis);
        syncFields();
    }

    /**
     * calendar stays null and every int stays 0 here, so syncFields would throw until calendar is
     * assigned.
     */
    public CalendarDate(int i) {}
}
