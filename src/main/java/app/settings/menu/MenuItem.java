/*
 * One row of a list menu: an id, a title, and a text gravity that defaults to left and vertically
 * centred.
 */
package app.settings.menu;

import android.view.Gravity;

public final class MenuItem {

    public final int id;

    public final String title;
    public int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

    public MenuItem(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
