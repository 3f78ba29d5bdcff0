/*
 * Loading this class runs four StartupHelper calls once, in order: init, prepare, load, warmUp.
 */
package app.locale;

import app.work.StartupHelper;

public abstract class LocaleConstants {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        StartupHelper.init();
        StartupHelper.prepare();
        StartupHelper.load();
        StartupHelper.warmUp();
    }

}
