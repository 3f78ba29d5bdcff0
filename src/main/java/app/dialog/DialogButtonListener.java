/*
 * A dialog button listener for the color picker. Mode 0 does nothing. Any other mode stores the
 * picked color in the preference behind the menu item that opened the picker, then refreshes that
 * item.
 */
package app.dialog;

import app.settings.menu.MenuItemBinding;
import app.ui.ClickHandler;
import settings.ColorKey;
import settings.ColorSetting;
import settings.ColorSettings;

import color.ColorCallback;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ColorPickerDialog dialog;

    public DialogButtonListener(ColorPickerDialog dialog,int mode) {
        this.mode=mode;
        this.dialog=dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                // the negative button leaves the stored color unchanged
                break;
            default:
                ColorCallback callback = this.dialog.callback;
                // With a null callback, pressing OK stores nothing.
                if (callback != null) {
                    int color = ColorPickerDialog.colorFromState(this.dialog);
                    // This chain of casts requires the callback's target to be a ClickHandler
                    // whose own target is a MenuItemBinding; any other shape throws
                    // ClassCastException.
                    ClickHandler handler = (ClickHandler) callback.target;
                    MenuItemBinding binding = (MenuItemBinding) handler.target;
                    ColorSettings colorSettings = binding.owner.colorSettings;
                    ColorKey key = binding.type;
                    // The binding's color type picks the setting, and that setting provides both
                    // the preference store and the key the color is written under.
                    ColorSetting setting = colorSettings.getSetting(key);
                    SharedPreferences.Editor editor = setting.settingsRef.preferences.edit();
                    editor.putInt(setting.getPreferenceKey(), color);
                    // The new value is committed before refreshColor() runs, so the menu item refreshes
                    // from the stored color.
                    editor.commit();
                    binding.refreshColor();
                }
                break;
        }
    }
}
