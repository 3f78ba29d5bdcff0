package eventrules;

import java.util.Collection;
import java.util.HashSet;

/** Stand-in for the Firebase analytics-connector rules: origins, names and keys that are blocked. */
public final class EventRules {
    public static final Collection blockedOrigins = new HashSet();
    public static final Collection blockedEventNames = new HashSet();
    public static final Collection blockedParamKeys = new HashSet();
}
