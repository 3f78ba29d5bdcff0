package app.settings.menu;

import android.widget.TextView;

import net.jallanor.util.view.PreferenceItemView;
import settings.ColorKey;

/**
 * Menu fragment that recolors its title bar, text views and preference
 * items from the color settings.
 */
public abstract class ThemedPreferenceFragment extends BaseMenuFragment {
    /** Id of the title bar TextView, or 0 for none. */
    public int getTitleBarId() { return 0; }

    /** Ids of TextViews to recolor with the MENU_CATEGORY color. Null = no-op. */
    public int[] getTextColorIds() { return null; }

    /** Preference IDs to recolor with MENU_TITLE/MENU_SUMMARY colors. Null = no-op. */
    public int[] getSummaryColorIds() { return null; }

    /**
     * Final, so subclasses change what is recolored only through the three id hooks.
     */
    @Override
    public final void applyThemeColors() {
        // All three menu colors are read even when no ids use them.
        int catColor = colorSettings.getSetting(ColorKey.MENU_CATEGORY).getValue();
        int titleColor = colorSettings.getSetting(ColorKey.MENU_TITLE).getValue();
        int summaryColor = colorSettings.getSetting(ColorKey.MENU_SUMMARY).getValue();

        int titleBarId = getTitleBarId();
        if (titleBarId != 0) {
            TextView tv = (TextView) view.findViewById(titleBarId);
            // Ids absent from this view are skipped without error.
            if (tv != null) {
                tv.setBackgroundColor(
                        colorSettings.getSetting(ColorKey.MENU_BAR_BACKGROUND).getValue());
                tv.setTextColor(
                        colorSettings.getSetting(ColorKey.MENU_BAR_TITLE).getValue());
            }
        }

        int[] textIds = getTextColorIds();
        if (textIds != null) {
            for (int i = 0; i < textIds.length; i++) {
                TextView v = (TextView) view.findViewById(textIds[i]);
                if (v != null) {
                    v.setTextColor(catColor);
                }
            }
        }

        int[] summaryIds = getSummaryColorIds();
        if (summaryIds != null) {
            for (int i = 0; i < summaryIds.length; i++) {
                // Each id must name a PreferenceItemView; any other view type fails the cast.
                PreferenceItemView item = (PreferenceItemView) view.findViewById(summaryIds[i]);
                if (item != null) {
                    item.setTitleColor(titleColor);
                    item.setSummaryColor(summaryColor);
                }
            }
        }
    }
}
