/*
 * Builds a static lookup from each ColorKey to a ColorSetting bound to this instance's context and
 * preferences, and resolves color resources for those settings.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;

import java.util.HashMap;

import androidx.core.content.res.ResourcesCompat;
import prefs.PreferenceUtil;

public final class ColorSettings {
    public final Context context;
    public final SharedPreferences preferences;
    /**
     * Static and shared: each new ColorSettings replaces all eleven entries with settings bound to
     * itself, so the latest instance wins.
     */
    public static final HashMap registry = new HashMap();

    // From API 23 on the color is looked up through ColorCompat.
    public static int resolveColor(ColorSettings instance, int colorRes) {
        int sdkInt = Build.VERSION.SDK_INT;
        Resources resources = instance.context.getResources();
        // Below API 23 the Resources.getColor call is used; ResourcesCompat is given a null theme.
        return sdkInt >= 23 ? ResourcesCompat.getColor(resources, colorRes, null) : resources.getColor(colorRes);
    }

    public static ColorSetting getSetting(ColorKey colorKey) {
        // Returns null until a ColorSettings has been constructed, since the registry starts
        // empty.
        return (ColorSetting) registry.get(colorKey);
    }

    public ColorSettings(Context context) {
        this.context = context;
        this.preferences = PreferenceUtil.getPreferences(context);
        // The index chosen here picks the key and default in ColorSetting, e.g.
        // SCHEDULE_EVENT_BACK uses 9.
        registry.put(ColorKey.SCHEDULE_EVENT_TEXT, new ColorSetting(this, 10));
        registry.put(ColorKey.SCHEDULE_EVENT_BACK, new ColorSetting(this, 9));
        registry.put(ColorKey.DETAIL_CATEGORY_BACK, new ColorSetting(this, 0));
        registry.put(ColorKey.DETAIL_CATEGORY_TEXT, new ColorSetting(this, 1));
        registry.put(ColorKey.DETAIL_TEXT, new ColorSetting(this, 2));
        registry.put(ColorKey.MENU_BACKGROUND, new ColorSetting(this, 3));
        registry.put(ColorKey.MENU_CATEGORY, new ColorSetting(this, 6));
        registry.put(ColorKey.MENU_TITLE, new ColorSetting(this, 8));
        registry.put(ColorKey.MENU_SUMMARY, new ColorSetting(this, 7));
        registry.put(ColorKey.MENU_BAR_BACKGROUND, new ColorSetting(this, 4));
        registry.put(ColorKey.MENU_BAR_TITLE, new ColorSetting(this, 5));
    }
}
