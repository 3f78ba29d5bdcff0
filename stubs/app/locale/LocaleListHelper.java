package app.locale;

import android.os.LocaleList;

import java.util.Locale;

// Stand-in for LocaleListCompat's API 24 helper.
public final class LocaleListHelper {
    public static Object create(Locale[] locales) {
        return new LocaleList(locales);
    }
}
