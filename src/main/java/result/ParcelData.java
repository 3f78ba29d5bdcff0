package result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.m_2;

import parcelio.ParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcelable holding an int code and a string label.
 */
public final class ParcelData extends AbstractSafeParcelable {
	public static final Parcelable.Creator<ParcelData> CREATOR = new m_2(4);

	/** Numeric code, written as field 2. */
	public final int code;

	/** Label text, written as field 1. */
	public final String label;

	/**
	 * Creates a new ParcelData instance.
	 *
	 * @param code numeric code
	 * @param label label text
	 */
	public ParcelData(int code, String label) {
		this.label = label;
		this.code = code;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		// finishObject needs dataPos to write the object's total length.
		int dataPos = ParcelWriter.beginObject(out, 20293);

		// Field numbers 1 and 2 identify the values when read back, so they must stay stable.
		ParcelWriter.writeString(out, 1, label);
		// Header size 4 matches the single int written next; changing that payload needs a
		// matching size.
		ParcelWriter.writeHeader(out, 2, 4);
		out.writeInt(code);

		ParcelWriter.finishObject(out, dataPos);
	}
}
