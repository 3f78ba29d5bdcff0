/*
 * Wraps a LocaleListInterface and passes equality, hashing and text to it. A class initializer
 * builds an empty locale list once: a platform LocaleList on API 24 and above, and LocaleListPre24
 * below that.
 */
package app.locale;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {

    public final LocaleListInterface impl;
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // Builds an empty locale list once when the class loads.
        Locale[] locales = new Locale[0];
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList localeList = (LocaleList) LocaleListHelper.create(locales);
        } else {
            new LocaleListPre24(locales);
        }
    }

    public LocaleListCompat(LocaleListInterface impl) {
        this.impl = impl;
    }

    @Override
    public boolean equals(Object other) {
        // Compares the wrapped impl objects, not the wrappers, and only against another
        // LocaleListCompat.
        return other instanceof LocaleListCompat && this.impl.equals(((LocaleListCompat) other).impl);
    }

    @Override
    public int hashCode() {
        return this.impl.hashCode();
    }

    @Override
    public String toString() {
        return this.impl.toString();
    }

}
