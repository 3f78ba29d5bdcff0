package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

/** Stand-in for the material date picker's UTC date helper: a UTC calendar (copy of the given one). */
public final class v_2 {
    public static Calendar c(Calendar from) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (from != null) {
            utc.setTimeInMillis(from.getTimeInMillis());
        }
        return utc;
    }
}
