/*
 * Holds one shared instance, created when the class is initialized, with its ShareUtil.
 */
package core;

import share.ShareUtil;

/** App-wide objects. */
public final class AppHolder {
    public static final AppHolder instance = new AppHolder();
    public final ShareUtil shareUtil = new ShareUtil();
}
