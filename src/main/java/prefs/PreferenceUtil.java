/*
 * Returns the default SharedPreferences of the given context; prepare fetches them once ahead of
 * use and ignores the result.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The app's settings: the default shared preferences. */
public final class PreferenceUtil {
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void prepare(Context context) {
        getPreferences(context);
    }
}
