/*
 * Adapts a platform LocaleList to LocaleListInterface and passes equality, hashing, text and
 * locale lookup to it.
 */
package app.locale;

import android.os.LocaleList;

import java.util.Locale;

import app.compat.LocaleHelper;

public final class LocaleListWrapper implements LocaleListInterface {

    public final LocaleList localeList;

    public LocaleListWrapper(Object object) {
        // Accepts any object but throws ClassCastException unless it is a LocaleList.
        this.localeList = (LocaleList) object;
    }


    @Override
    public Object getLocaleList() {
        return this.localeList;
    }

    @Override
    public boolean equals(Object other) {
        // Compares against the other object's getLocaleList result, so any implementation that
        // exposes an equal LocaleList counts as equal.
        return other instanceof LocaleListInterface && this.localeList.equals(((LocaleListInterface) other).getLocaleList());
    }


    @Override
    public Locale get() {
        return LocaleHelper.getLocale(this.localeList);

    }

    @Override
    public int hashCode() {
        return this.localeList.hashCode();

    }

    @Override
    public String toString() {
        return this.localeList.toString();
    }

}
