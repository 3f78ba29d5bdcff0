package app.locale;

import android.os.Build;

import java.util.Locale;

/**
 * Release checks for {@link Build} that also accept preview builds of the next release.
 */
public abstract class BuildCompat {

    public static final int BASE_SDK;


    /**
     * True on API 31 and above, or on an API 30 preview whose codename sorts at or after "S",
     * ignoring case.
     */
    public static boolean isAtLeastS() {
        if (Build.VERSION.SDK_INT >= 31) {
            return true;
        }
        // A release build reports codename "REL" and is rejected here.
        if (Build.VERSION.SDK_INT >= 30) {
            String codename = Build.VERSION.CODENAME;
            // A preview build still reports the previous SDK_INT, so its codename is compared.
            if (!"REL".equals(codename)
                    && codename.toUpperCase(Locale.ROOT).compareTo("S".toUpperCase(Locale.ROOT)) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for API 33, checking API 32 previews against "Tiramisu". The comparison is
     * alphabetical, so "UpsideDownCake" also passes.
     */
    public static boolean isAtLeastTiramisu() {
        if (Build.VERSION.SDK_INT >= 33) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 32) {
            String codename = Build.VERSION.CODENAME;
            // A preview build still reports the previous SDK_INT, so its codename is compared.
            if (!"REL".equals(codename)
                    && codename.toUpperCase(Locale.ROOT).compareTo("Tiramisu".toUpperCase(Locale.ROOT)) >= 0) {
                return true;
            }
        }
        return false;
    }

    static {
        BASE_SDK = 0;
        // Reading the constant loads LocaleConstants on API 30 and above.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            int flags = LocaleConstants.DEFAULT_FLAGS;
        }
        if (sdk >= 30) {
            int flags = LocaleConstants.DEFAULT_FLAGS;
        }
        if (sdk >= 30) {
            int flags = LocaleConstants.DEFAULT_FLAGS;
        }
        if (sdk >= 30) {
            int flags = LocaleConstants.DEFAULT_FLAGS;
        }
    }


}
