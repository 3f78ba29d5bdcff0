package common;

import android.content.Context;
import android.util.TypedValue;

// Stand-in for Material's attribute resolver (MaterialAttributes.resolve).
public final class CommonUtil {
    /** The theme's value of attr, or null when the theme lacks it. */
    public static TypedValue resolveAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }
}
