package styleable;

import net.jallanor.multiplecalendar.R;

/**
 * Attribute array of the image row: 0 image, 1 key, 2 summary, 3 title.
 */
public final class PreferenceStyleable {
    public static final int[] PREFERENCE_ITEM = {R.attr.image, R.attr.key, R.attr.summary, R.attr.title};
}
