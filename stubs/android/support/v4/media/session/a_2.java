package android.support.v4.media.session;

/** Stand-in for a library checkNotNull(value, message). */
public final class a_2 {
    public static Object n(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
