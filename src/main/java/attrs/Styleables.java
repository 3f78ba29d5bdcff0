package attrs;

import net.jallanor.multiplecalendar.R;

/**
 * Attribute arrays of the preference rows; the index of each attribute is the one the views read.
 */
public final class Styleables {
    public static final int[] preferenceItemView = {R.attr.image, R.attr.summary, R.attr.title};
    public static final int[] preferenceItemUpDownView = {R.attr.defaultValue, R.attr.key, R.attr.maxValue,
            R.attr.minValue, R.attr.summary, R.attr.title};
}
