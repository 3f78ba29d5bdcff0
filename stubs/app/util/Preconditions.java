package app.util;

// Stand-in for kotlin's Intrinsics.checkNotNullParameter.
public final class Preconditions {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            // The message is only the name given, unlike Kotlin, which also names the method and
            // the parameter.
            throw new NullPointerException(name);
        }
    }
}
