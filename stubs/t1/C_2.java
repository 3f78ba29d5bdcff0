package t1;

import android.os.Looper;

/** Stand-in for the Play services preconditions: d = check main thread. */
public final class C_2 {
    public static void d(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
