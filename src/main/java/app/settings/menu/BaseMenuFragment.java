/*
 * Base for menu pages. onCreate builds the page's ColorSettings. The first onResume paints the
 * page background with the menu background color at the stored screen alpha, then calls the
 * applyThemeColors and setupActions hooks that subclasses override; later resumes skip all three.
 * Shortcut actions live in the actions map, keyed by shortcut key.
 */
package app.settings.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import java.util.HashMap;

import net.jallanor.multiplecalendar.R;
import app.screen.Screen;
import settings.ColorKey;
import settings.ColorSettings;
import prefs.PreferenceUtil;

public abstract class BaseMenuFragment extends Screen {

    /**
     * Set after the first onResume, so the background and both hooks run once per instance.
     */
    public boolean initialized = false;
    public ColorSettings colorSettings;
    // Key actions of this page, by shortcut key
    public final HashMap actions = new HashMap<>();

    @Override
    public void onCreate(Object state) {
        lifecycleState = 2;
        colorSettings = new ColorSettings(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!initialized) {
            applyScreenAlpha();
            applyThemeColors();
            setupActions();
            initialized = true;
        }
    }

    /**
     * Keeps the RGB of the MENU_BACKGROUND color but takes alpha from the screen_alpha_key
     * preference, falling back to a resource value. For example, alpha 128 over 0xFF336699 gives
     * 0x80336699. Needs view to exist already.
     */
    public final void applyScreenAlpha() {
        Context settingsContext = colorSettings.context;
        SharedPreferences preferences = PreferenceUtil.getPreferences(settingsContext);
        int defaultAlpha = settingsContext.getResources().getInteger(R.integer.SCREEN_ALPHA_DEFAULT_VALUE);
        int alpha = preferences.getInt("screen_alpha_key", defaultAlpha);
        int bgColor = colorSettings.getSetting(ColorKey.MENU_BACKGROUND).getValue();

        int r = Color.red(bgColor);
        int g = Color.green(bgColor);
        int b = Color.blue(bgColor);
        int screenColor = Color.argb(alpha, r, g, b);

        view.setBackgroundColor(screenColor);
    }

    public void applyThemeColors() {
        // Do nothing
    }

    public void setupActions() {
        // Do nothing
    }

    // Called when a result dialog of DialogRunnable kind 0 closes.
    public void onDialogDismissed() {
    }
}
