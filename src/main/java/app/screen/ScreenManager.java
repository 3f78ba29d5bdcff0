package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

import net.jallanor.multiplecalendar.MainActivity;

/**
 * The screen stack of one MainActivity. Managers live in a static map keyed by id, so the stack
 * outlives recreation of the activity.
 */
public class ScreenManager {
    public static final HashMap<Long, ScreenManager> managers = new HashMap<>();

    public ArrayList<ScreenEntry> screens = new ArrayList<>();
    public int configFlags;
    public long id;
    public MainActivity activity;
    public LayoutInflater inflater;
    public ViewGroup rootView;

    public ScreenEntry currentEntry() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1);
    }

    public Screen currentScreen() {
        ScreenEntry entry = currentEntry();
        return entry == null ? null : entry.screen;
    }

    /** Creates the screen's view, covers the current top with it and resumes it. */
    public void pushScreen(Screen screen, Object arg) {
        screen.activity = activity;
        screen.context = activity;
        screen.onCreate(arg);
        View view = screen.createView(inflater);
        if (screen.view == null) {
            screen.view = view;
        }
        ScreenEntry top = currentEntry();
        if (top != null) {
            if (top.screen.lifecycleState == 4) {
                top.screen.pause();
            }
            rootView.removeView(top.view);
        }
        rootView.addView(view);
        screens.add(new ScreenEntry(screen, view));
        // The base resume() steps; a screen's own resume() is for coming back.
        screen.lifecycleState = 4;
        screen.busy = false;
        screen.onResume();
    }

    public void popScreen() {
        screens.remove(screens.size() - 1);
    }

    /** Closes the top screen and shows the one below it again. */
    public void popBackStack() {
        ScreenEntry top = currentEntry();
        if (top.screen.lifecycleState == 4) {
            top.screen.pause();
        }
        top.screen.destroy();
        rootView.removeView(top.view);
        popScreen();
        ScreenEntry entry = currentEntry();
        if (entry != null) {
            rebind(entry.screen);
            rootView.addView(entry.view);
            entry.screen.resume();
        }
    }

    public void refresh() {
        Screen screen = currentScreen();
        if (screen != null) {
            rebind(screen);
            screen.refresh();
        }
    }

    // After a recreation the screens still point at the old activity.
    public void rebind(Screen screen) {
        screen.activity = activity;
        screen.context = activity;
    }
}
