/*
 * Changes the activity's screen stack when run: mode 1 with a current screen first tears that
 * screen down (pausing it only when its lifecycleState is 4), then every mode pushes a new screen
 * of type with arg.
 */
package background;

import app.screen.Screen;
import app.screen.ScreenManager;
import net.jallanor.multiplecalendar.MainActivity;

/**
 * Opens screen type with arg on the activity's stack. Mode 0 pushes it on top; mode 1 replaces the
 * current screen.
 */
public class ScreenAction implements Runnable {
    public final MainActivity activity;
    public final int type;
    public final Object arg;
    public final int mode;

    public ScreenAction(MainActivity activity, int type, Object arg, int mode) {
        this.activity = activity;
        this.type = type;
        this.arg = arg;
        this.mode = mode;
    }

    @Override
    public void run() {
        ScreenManager mgr = activity.screenManager;
        Screen top = mgr.currentScreen();
        // Mode 1 with an empty stack skips teardown and just pushes.
        if (mode == 1 && top != null) {
            if (top.lifecycleState == 4) {
                top.pause();
            }
            top.destroy();
            // The view is found through currentEntry before popScreen, while that entry still
            // belongs to the outgoing screen.
            mgr.rootView.removeView(mgr.currentEntry().view);
            mgr.popScreen();
        }
        mgr.pushScreen(MainActivity.createScreen(type), arg);
    }
}
