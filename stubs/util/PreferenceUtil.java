package util;

import android.content.Context;
import android.util.TypedValue;

// Stand-in for Material's MaterialColors.getColor(Context, attr, default): a theme-attribute lookup.
public final class PreferenceUtil {
    public static int resolveInt(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data : defaultValue;
    }
}
