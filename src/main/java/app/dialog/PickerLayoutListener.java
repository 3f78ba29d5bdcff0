/*
 * A global layout listener with three modes. Mode 0 places both color picker indicators once and
 * then unregisters itself. Mode 1 handles a cascading popup and the default mode a standard popup:
 * while a non-modal popup is showing, it is dismissed if its anchor is missing or hidden, and
 * otherwise shown again.
 */
package app.dialog;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Iterator;

import menu.CascadingPopup;
import menu.CascadingPopupEntry;
import menu.StandardPopup;

public final class PickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final Object target;

    public PickerLayoutListener(Object target,int mode) {
        this.mode=mode;
        this.target=target;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onGlobalLayout() {
        switch (mode) {
            // This is a one-shot step, removed from the square's observer where
            // PickerSizeLayoutListener added it, so later layouts do not move the indicators back
            // from where touches placed them.
            case 0:
                ((PickerSizeLayoutListener)target).dialog.positionSquareIndicator();
                ((PickerSizeLayoutListener)target).dialog.positionHueIndicator();
                ((PickerSizeLayoutListener)target).dialog.squareView.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(this);
                break;
            case 1:
                CascadingPopup cascadingMenuPopup = (CascadingPopup) target;
                if (cascadingMenuPopup.isShowing()) {
                    ArrayList arrayList = cascadingMenuPopup.showingMenus;
                    // Only the first entry's modal flag is checked, and that flag decides for
                    // every window in the list.
                    if (arrayList.size() > 0 && !((CascadingPopupEntry) arrayList.get(0)).window.modal) {
                        View view = cascadingMenuPopup.shownAnchorView;
                        // A missing or hidden anchor ends the whole cascade; otherwise show() is
                        // called again on each open window.
                        if (view == null || !view.isShown()) {
                            cascadingMenuPopup.dismiss();
                        } else {
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                ((CascadingPopupEntry) it.next()).window.show();
                            }
                        }
                    }
                }
                break;
            default:
                StandardPopup menuPopupHelper = (StandardPopup) target;
                if (menuPopupHelper.isShowing()) {
                    // A modal popup is left alone; a non-modal one is dismissed if its anchor is
                    // missing or hidden, and otherwise shown again.
                    if (!menuPopupHelper.popupWindow.modal) {
                        View anchor = menuPopupHelper.shownAnchorView;
                        if (anchor == null || !anchor.isShown()) {
                            menuPopupHelper.dismiss();
                        } else {
                            menuPopupHelper.popupWindow.show();
                        }
                    }
                }
                break;
        }
    }
}
