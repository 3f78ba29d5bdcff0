// Stand-in for the appcompat cascading menu's per-level entry (no job of the app opens such a menu).
package menu;

public class CascadingPopupEntry {
    public StandardPopup.Window window;
}
