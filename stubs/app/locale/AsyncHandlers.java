package app.locale;

import android.os.Handler;
import android.os.Looper;

// Stand-in for HandlerCompat.createAsync.
public final class AsyncHandlers {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
