/*
 * Holds one color preference, identified by an index, and reads its current value from the owning
 * ColorSettings' SharedPreferences. The index picks both the preference key and the default color
 * resource. getValue combines the two, so a stored int wins and the resource color applies until
 * one is saved.
 */
package settings;

import net.jallanor.multiplecalendar.R;

public final class ColorSetting {
    public final int index;
    public final ColorSettings settings;
    public final ColorSettings settingsRef;

    public ColorSetting(ColorSettings settings, int index) {
        this.index = index;
        this.settings = settings;
        // settings and settingsRef are the same object; getValue reads preferences through
        // settingsRef, and defaults resolve through settings.
        this.settingsRef = settings;
    }

    public final int getValue() {
        String preferenceKey = getPreferenceKey();
        // getInt returns the default when the key is missing, e.g. index 9 with nothing stored
        // gives the schedule_event_back resource color. The default is resolved on every call,
        // even when a value is stored.
        return this.settingsRef.preferences.getInt(preferenceKey, getDefaultColor());
    }

    public final int getDefaultColor() {
        // Index 10, the one ColorSettings uses for SCHEDULE_EVENT_TEXT, lands in default, as does
        // any index outside 0 to 9.
        switch (this.index) {
            case 0:
                return ColorSettings.resolveColor(this.settings, R.color.detail_category_back);
            case 1:
                return ColorSettings.resolveColor(this.settings, R.color.detail_category_text);
            case 2:
                return ColorSettings.resolveColor(this.settings, R.color.detail_text);
            case 3:
                return ColorSettings.resolveColor(this.settings, R.color.menu_background);
            case 4:
                return ColorSettings.resolveColor(this.settings, android.R.color.holo_blue_dark);
            case 5:
                return ColorSettings.resolveColor(this.settings, android.R.color.black);
            case 6:
                return ColorSettings.resolveColor(this.settings, R.color.menu_category);
            case 7:
                return ColorSettings.resolveColor(this.settings, R.color.menu_summary);
            case 8:
                return ColorSettings.resolveColor(this.settings, R.color.menu_title);
            case 9:
                return ColorSettings.resolveColor(this.settings, R.color.schedule_event_back);
            default:
                return ColorSettings.resolveColor(this.settings, R.color.schedule_event_text);
        }
    }

    public final String getPreferenceKey() {
        String str;
        // Cases here line up with getDefaultColor, so each key is paired with its own default;
        // index 10 and any other unlisted index use the schedule event text key.
        switch (this.index) {
            case 0:
                str = "key_screen_color_setting_detail_category_back";
                break;
            case 1:
                str = "key_screen_color_setting_detail_category_text";
                break;
            case 2:
                str = "key_screen_color_setting_detail_text";
                break;
            case 3:
                str = "screen_color_setting_menu_title_background_key";
                break;
            case 4:
                str = "screen_color_setting_menu_bar_background_key";
                break;
            case 5:
                str = "screen_color_setting_menu_bar_title_key";
                break;
            case 6:
                str = "screen_color_setting_menu_title_category_key";
                break;
            case 7:
                str = "screen_color_setting_menu_title_summary_key";
                break;
            case 8:
                str = "screen_color_setting_menu_title_title_key";
                break;
            case 9:
                str = "key_screen_color_setting_schedule_event_back";
                break;
            default:
                str = "key_screen_color_setting_schedule_event_text";
                break;
        }
        return str;
    }
}
