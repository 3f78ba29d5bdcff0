/*
 * Describes one keyboard shortcut and loads its binding from SharedPreferences taken from the
 * preferences holder. The shortcut is chosen by an index whose listed cases run from 0 to 27, and
 * every other value takes a final default entry. loadKeySetting asks the per-index methods for the
 * base preference key, the default key code and the default Alt and Ctrl flags. It then reads
 * three stored values and returns them as a KeyBinding. The resolve and default methods wrap
 * plainer per-index tables, and for each index they return the same key and code as those tables.
 */
package settings;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.zx;

/**
 * Fields are fixed after construction; each loadKeySetting call reads preferences afresh, so
 * values saved elsewhere show up on the next call.
 */
public final class ShortcutKeySetting {
    public final int index;
    public final zx preferences;

    public ShortcutKeySetting(zx preferences, int index) {
        this.index = index;
        this.preferences = preferences;
    }

    /**
     * Each shortcut uses three preferences: an int key code under the base key, and Alt and Ctrl
     * flags under keys built from the base key with "_alt" and "_ctl". Each missing value
     * falls back to its own per-index default, so a stored code can be paired with default
     * modifiers.
     */
    public final KeyBinding loadKeySetting() {
        // Example: index 5 yields screen_setting_short_cut_key_function_copy_as_text_key, so its
        // flags sit under that key plus _alt and _ctl.
        String preferenceKey = resolvePreferenceKey();
        int defaultKeyCode = getDefaultKeyCode();
        // The holder's b field is cast to SharedPreferences for each read; a non-int value stored
        // under this key makes getInt throw ClassCastException.
        int keyCode = ((SharedPreferences) this.preferences.b).getInt(preferenceKey, defaultKeyCode);
        // The suffix keys are built from the resolved key, so renaming a base key in
        // getPreferenceKey also moves where the Alt and Ctrl flags are read.
        String altKey = preferenceKey + "_alt";
        boolean defaultAlt = usesAlt();
        SharedPreferences sharedPreferences = (SharedPreferences) this.preferences.b;
        // Worked case: index 5 with nothing stored gives KeyBinding(31, true, false).
        boolean altPressed = sharedPreferences.getBoolean(altKey, defaultAlt);
        boolean ctrlPressed = sharedPreferences.getBoolean(preferenceKey + "_ctl", usesCtrl());
        // A new KeyBinding is built on each call; nothing is cached here.
        return new KeyBinding(keyCode, altPressed, ctrlPressed);
    }

    /**
     * Base key per index; any index outside 0 to 27 maps to the window focus forward key. Index 18
     * uses a key without the short_cut_key part, and its _alt and _ctl keys follow that spelling.
     */
    public final String getPreferenceKey() {
        String key;
        switch (this.index) {
            case 0:
                key = "screen_setting_short_cut_key_move_begin_of_file_key";
                break;
            case 1:
                key = "screen_setting_short_cut_key_move_begin_of_line_key";
                break;
            case 2:
                key = "screen_setting_short_cut_key_move_end_of_file_key";
                break;
            case 3:
                key = "screen_setting_short_cut_key_move_end_of_line_key";
                break;
            case 4:
                key = "screen_setting_short_cut_key_function_all_select_key";
                break;
            case 5:
                key = "screen_setting_short_cut_key_function_copy_as_text_key";
                break;
            case 6:
                key = "screen_setting_short_cut_key_function_copy_key";
                break;
            case 7:
                key = "screen_setting_short_cut_key_function_cut_key";
                break;
            case 8:
                key = "screen_setting_short_cut_key_function_find_forward_key";
                break;
            case 9:
                key = "screen_setting_short_cut_key_function_find_next_key";
                break;
            case 10:
                key = "screen_setting_short_cut_key_function_find_key";
                break;
            case 11:
                key = "screen_setting_short_cut_key_function_go_line_key";
                break;
            case 12:
                key = "screen_setting_short_cut_key_function_go_offset_key";
                break;
            case 13:
                key = "screen_setting_short_cut_key_function_paste_overwrite_key";
                break;
            case 14:
                key = "screen_setting_short_cut_key_function_paste_key";
                break;
            case 15:
                key = "screen_setting_short_cut_key_function_replace_key";
                break;
            case 16:
                key = "screen_setting_short_cut_key_function_save_key";
                break;
            case 17:
                key = "screen_setting_short_cut_key_special_code_cr_key";
                break;
            case 18:
                key = "screen_setting_speech_record_dialog_show_key";
                break;
            case 19:
                key = "screen_setting_short_cut_key_function_undo_key";
                break;
            case 20:
                key = "screen_setting_short_cut_key_menu_edit_key";
                break;
            case 21:
                key = "screen_setting_short_cut_key_menu_file_key";
                break;
            case 22:
                key = "screen_setting_short_cut_key_menu_pin_key";
                break;
            case 23:
                key = "screen_setting_short_cut_key_menu_setting_key";
                break;
            case 24:
                key = "screen_setting_short_cut_key_menu_tool_key";
                break;
            case 25:
                key = "screen_setting_short_cut_key_menu_window_key";
                break;
            case 26:
                key = "screen_setting_short_cut_key_move_page_down_key";
                break;
            case 27:
                key = "screen_setting_short_cut_key_move_page_up_key";
                break;
            default:
                key = "screen_setting_short_cut_key_window_of_focus_forward_key";
                break;
        }
        return key;
    }

    public String resolvePreferenceKey() {
        // Listed cases repeat getPreferenceKey's strings and the default delegates to it, so the
        // result matches getPreferenceKey for every index.
        switch (this.index) {
            case 0:
                return "screen_setting_short_cut_key_move_begin_of_file_key";
            case 1:
                return "screen_setting_short_cut_key_move_begin_of_line_key";
            case 2:
                return "screen_setting_short_cut_key_move_end_of_file_key";
            case 3:
                return "screen_setting_short_cut_key_move_end_of_line_key";
            case 26:
                return "screen_setting_short_cut_key_move_page_down_key";
            case 27:
                return "screen_setting_short_cut_key_move_page_up_key";
            default:
                return getDefaultPreferenceKey();
        }
    }

    public final String getDefaultPreferenceKey() {
        // Delegates unchanged; resolvePreferenceKey reaches getPreferenceKey through here.
        return getPreferenceKey();
    }

    public int getDefaultKeyCode() {
        // 26 and 27 return 20 and 19, the same as getKeyCode, so the default code equals
        // getKeyCode for every index.
        switch (this.index) {
            case 26:
                return 20;
            case 27:
                return 19;
            default:
                return getBaseKeyCode();
        }
    }

    public final int getBaseKeyCode() {
        return getKeyCode();
    }

    // Default Android key codes for each shortcut.
    public final int getKeyCode() {
        // Some indexes share a code and differ only in their modifier defaults: 0 and 1 both use
        // 19, 5 and 6 use 31, and 13 and 14 use 50, with Ctrl on one of each pair and Alt on the
        // other. Unlisted indexes get 51.
        switch (this.index) {
            case 0:
                return 19;
            case 1:
                return 19;
            case 2:
                return 20;
            case 3:
                return 20;
            case 4:
                return 29;
            case 5:
                return 31;
            case 6:
                return 31;
            case 7:
                return 52;
            case 8:
                return 30;
            case 9:
                return 42;
            case 10:
                return 34;
            case 11:
                return 38;
            case 12:
                return 43;
            case 13:
                return 50;
            case 14:
                return 50;
            case 15:
                return 41;
            case 16:
                return 47;
            case 17:
                return 46;
            case 18:
                return 32;
            case 19:
                return 54;
            case 20:
                return 9;
            case 21:
                return 8;
            case 22:
                return 7;
            case 23:
                return 12;
            case 24:
                return 10;
            case 25:
                return 11;
            case 26:
                return 20;
            case 27:
                return 19;
            default:
                return 51;
        }
    }

    public final boolean usesCtrl() {
        // For every index exactly one of usesCtrl and usesAlt is true, so each default binding has
        // a single modifier; Ctrl is the default for unlisted indexes.
        switch (this.index) {
            case 0:
                return true;
            case 1:
                return false;
            case 2:
                return true;
            case 3:
                return false;
            case 4:
                return true;
            case 5:
                return false;
            case 6:
                return true;
            case 7:
                return true;
            case 8:
                return true;
            case 9:
                return true;
            case 10:
                return true;
            case 11:
                return true;
            case 12:
                return true;
            case 13:
                return false;
            case 14:
                return true;
            case 15:
                return true;
            case 16:
                return true;
            case 17:
                return true;
            case 18:
                return true;
            case 19:
                return true;
            case 20:
                return true;
            case 21:
                return true;
            case 22:
                return true;
            case 23:
                return true;
            case 24:
                return true;
            case 25:
                return true;
            case 26:
                return false;
            case 27:
                return false;
            default:
                return true;
        }
    }

    public final boolean usesAlt() {
        // The Alt-only indexes are 1, 3, 5, 13, 26 and 27; every other index, unlisted ones
        // included, returns false.
        switch (this.index) {
            case 0:
                return false;
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return true;
            case 4:
                return false;
            case 5:
                return true;
            case 6:
                return false;
            case 7:
                return false;
            case 8:
                return false;
            case 9:
                return false;
            case 10:
                return false;
            case 11:
                return false;
            case 12:
                return false;
            case 13:
                return true;
            case 14:
                return false;
            case 15:
                return false;
            case 16:
                return false;
            case 17:
                return false;
            case 18:
                return false;
            case 19:
                return false;
            case 20:
                return false;
            case 21:
                return false;
            case 22:
                return false;
            case 23:
                return false;
            case 24:
                return false;
            case 25:
                return false;
            case 26:
                return true;
            case 27:
                return true;
            default:
                return false;
        }
    }
}
