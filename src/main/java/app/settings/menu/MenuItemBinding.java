/*
 * Ties a color swatch view in a MultiPage to a ColorKey and a title string, and repaints after
 * that color changes.
 */
package app.settings.menu;

import net.jallanor.util.view.PreferenceItemImageView;
import settings.ColorKey;
import settings.ColorSetting;

public final class MenuItemBinding {
    public final MultiPage owner;
    public final int id;
    public final ColorKey type;
    public final int titleRes;

    public MenuItemBinding(MultiPage multiPage, int id, ColorKey colorKey, int titleRes) {
        this.owner = multiPage;
        this.id = id;
        this.type = colorKey;
        this.titleRes = titleRes;
    }

    /**
     * Ordinal 5 reapplies the screen alpha, and ordinals 6 to 10 reapply the theme colors. After
     * that, the swatch with this id takes the current color, so owner.view must hold a
     * PreferenceItemImageView with that id.
     */
    public final void refreshColor() {
        switch (type.ordinal()) {
            case 5:
                owner.applyScreenAlpha();
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                owner.applyThemeColors();
                break;
            default:
                break;
        }
        ColorSetting setting = owner.colorSettings.getSetting(type);
        int color = setting.getValue();
        ((PreferenceItemImageView) owner.view.findViewById(id)).getImageView().setBackgroundColor(color);
    }
}
