package app.screen;

import android.view.View;

/** A screen on the stack with the view it created. */
public class ScreenEntry {
    public Screen screen;
    public View view;

    public ScreenEntry(Screen screen, View view) {
        this.screen = screen;
        this.view = view;
    }
}
