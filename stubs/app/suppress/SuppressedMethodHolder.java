package app.suppress;

import java.lang.reflect.Method;

// Stand-in for kotlin's ReflectThrowable: Throwable.addSuppressed, found once.
public final class SuppressedMethodHolder {
    public static final Method method = find();

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
