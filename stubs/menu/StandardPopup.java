// Stand-in for the appcompat standard menu popup (no job of the app opens such a menu).
package menu;

import android.view.View;

public class StandardPopup {
    public Window popupWindow;
    public View shownAnchorView;

    public static class Window {
        public boolean modal;

        public void show() {
        }
    }

    public boolean isShowing() {
        return false;
    }

    public void dismiss() {
    }
}
