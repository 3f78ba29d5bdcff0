package app.locale;

import java.util.Locale;

// Stand-in for androidx.core's locale list before API 24.
public final class LocaleListPre24 implements LocaleListInterface {
    public final Locale[] locales;

    public LocaleListPre24(Locale[] locales) {
        this.locales = locales;
    }

    @Override
    public Object getLocaleList() {
        return null;
    }

    @Override
    public Locale get() {
        return locales.length > 0 ? locales[0] : null;
    }
}
