package ads;

import java.util.Objects;

// Stand-in for the GMS Objects.equal helper.
public final class AdLog {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
