package compat;

/** Stand-in for ObjectsCompat.equals. */
public final class ObjectUtil {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
