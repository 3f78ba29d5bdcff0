package gms;

import com.google.android.gms.common.internal.Preconditions;

// Stand-in for GMS Preconditions.checkNotNull.
public final class Checks {
    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
