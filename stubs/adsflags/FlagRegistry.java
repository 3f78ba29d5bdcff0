package adsflags;

/** Stand-in for the Mobile Ads flag registry: every flag reads false. */
public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Store store = new Store();

    public static class Store {
        public Object get(Object flag) {
            return Boolean.FALSE;
        }
    }
}
