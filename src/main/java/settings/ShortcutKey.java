package settings;

/**
 * The shortcuts this app binds; index is the ShortcutKeySetting index.
 */
public enum ShortcutKey {
    MOVE_PAGE_DOWN(26),
    MOVE_PAGE_UP(27);

    public final int index;

    ShortcutKey(int index) {
        this.index = index;
    }
}
