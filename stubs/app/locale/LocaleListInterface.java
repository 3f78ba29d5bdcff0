package app.locale;

import java.util.Locale;

// Stand-in for androidx.core LocaleListInterface.
public interface LocaleListInterface {
    Object getLocaleList();

    Locale get();
}
