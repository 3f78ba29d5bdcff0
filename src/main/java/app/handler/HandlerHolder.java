package app.handler;

import android.os.Handler;

/** Holds the Handler that ExecutorAdapter mode 0 posts to. */
public final class HandlerHolder {
    public Handler handler;
}
