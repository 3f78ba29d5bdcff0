// Stand-in for the appcompat cascading menu popup (no job of the app opens such a menu).
package menu;

import android.view.View;

import java.util.ArrayList;

public class CascadingPopup {
    public ArrayList showingMenus = new ArrayList();
    public View shownAnchorView;

    public boolean isShowing() {
        return false;
    }

    public void dismiss() {
    }
}
