package compat;

import java.lang.reflect.Field;

// Stand-in for a cached reflection field of androidx ViewCompat.
public final class ViewInternals {
    public static Field cachedField;
}
