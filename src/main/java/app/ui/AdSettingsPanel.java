/*
 * Builds the ad-free settings screen. onCreate reads three menu colours from the colour settings,
 * and onCreateView inflates the layout, paints the title bar and message with those colours, and
 * wires the button to a kind 0 ClickHandler that starts the ad load. onCreate must run before
 * onCreateView, because the colour fields are only filled in onCreate and otherwise stay 0.
 */
package app.ui;

import app.settings.menu.ThemedPreferenceFragment;

import app.ads.UrlEncodingSetup;

import settings.ColorSettings;
import settings.ColorKey;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.jallanor.multiplecalendar.R;

public final class AdSettingsPanel extends ThemedPreferenceFragment {
    public int menuBarBackgroundColor;
    public int menuBarTitleColor;
    public int menuTitleColor;

    @Override
    public final void onCreate(Object obj) {
        super.onCreate(obj);
        ColorSettings titleSettings = this.colorSettings;
        ColorKey titleKey = ColorKey.MENU_TITLE;
        titleSettings.getClass();
        // The colour is read through the static getSetting; the instance is only dereferenced by
        // getClass(), which throws if colorSettings is null.
        this.menuTitleColor = ColorSettings.getSetting(titleKey).getValue();
        ColorSettings backgroundSettings = this.colorSettings;
        ColorKey backgroundKey = ColorKey.MENU_BAR_BACKGROUND;
        backgroundSettings.getClass();
        this.menuBarBackgroundColor = ColorSettings.getSetting(backgroundKey).getValue();
        ColorSettings barTitleSettings = this.colorSettings;
        ColorKey barTitleKey = ColorKey.MENU_BAR_TITLE;
        barTitleSettings.getClass();
        this.menuBarTitleColor = ColorSettings.getSetting(barTitleKey).getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater) {
        super.onCreateView(layoutInflater);
        // The layout is inflated with no parent and kept in the view field, which the ad callbacks
        // later search for the loading indicator.
        this.view = layoutInflater.inflate(R.layout.ad_settings_panel, null);
        this.applyScreenAlpha();
        TextView barTitle = (TextView) this.view.findViewById(R.id.ad_free_title_bar);
        barTitle.setBackgroundColor(this.menuBarBackgroundColor);
        barTitle.setTextColor(this.menuBarTitleColor);
        TextView message = (TextView) this.view.findViewById(R.id.ad_free_message);
        message.setTextColor(this.menuTitleColor);
        String format = this.context.getString(R.string.ad_free_message);
        int encodingType = UrlEncodingSetup.defaultType;
        // The message resource is a format string with one argument, filled here with the number
        // 7.
        message.setText(String.format(format, Integer.valueOf(7)));
        ((Button) this.view.findViewById(R.id.ad_free_button)).setOnClickListener(new ClickHandler(this, 0));
        return this.view;
    }
}
