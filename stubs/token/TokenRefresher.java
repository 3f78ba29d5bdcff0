package token;

import android.os.Handler;
import android.os.Looper;

import core.CoreApp;
import logging.Logger;

/** Stand-in for the Firebase Auth proactive token refresher; nothing in the app starts it. */
public class TokenRefresher {
    public static Logger logger = new Logger("TokenRefresher");
    public long delaySeconds = 30;
    public long nextRefreshTime;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable refreshTask;
    public final CoreApp app;

    public TokenRefresher(CoreApp app) {
        this.app = app;
    }
}
