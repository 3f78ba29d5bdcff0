package app.compat;

import android.os.LocaleList;

import java.util.Locale;

// Stand-in for the LocaleList accessor of androidx.core.
public final class LocaleHelper {
    public static Locale getLocale(LocaleList list) {
        return list.get(0);
    }
}
