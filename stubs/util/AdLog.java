package util;

import android.text.TextUtils;

/** Stand-in for the Play services preconditions. */
public final class AdLog {
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
