/*
 * Keyboard paging for a ListMenuFragment list. It copies a KeyBinding's key and modifiers. run
 * scrolls the list about a page down or up, stores the row to land on in targetIndex, then posts a
 * DispatchRunnable to the main thread.
 */
package app.settings.menu;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.appset.DispatchRunnable;
import settings.KeyBinding;

public final class PageMoveAction extends KeyBinding {

    public Handler handler;
    // 0: page down, otherwise page up
    public int direction;
    public ListMenuFragment menu;
    public int targetIndex;

    public PageMoveAction(ListMenuFragment listMenuFragment, KeyBinding keyBinding, int dir) {
        this(keyBinding);
        direction = dir;
        menu = listMenuFragment;
        // A main-looper handler, so the posted runnable runs in a later main-thread message rather
        // than inside run.
        handler = new Handler(Looper.getMainLooper());
    }

    public PageMoveAction(KeyBinding keyBinding) {
        // KeyBinding's constructor takes alt before ctrl.
        super(keyBinding.keyCode, keyBinding.altPressed, keyBinding.ctrlPressed);
    }

    public final void run() {
        // Page down: the target is one past the last visible row, capped at the last item, and is
        // scrolled to the top. If the last item is already visible, nothing scrolls. Example: with
        // rows 0 to 4 of 20 visible, the target is 5.
        if (direction == 0) {
            menu.layoutManager.findFirstVisibleItemPosition();
            int lastVisible = menu.layoutManager.findLastVisibleItemPosition();
            if (lastVisible == menu.adapter.items.size() - 1) {
                targetIndex = menu.adapter.items.size() - 1;
            } else {
                lastVisible++;
                targetIndex = lastVisible;
                if (menu.adapter.items.size() - 1 < targetIndex) {
                    targetIndex = menu.adapter.items.size() - 1;
                }
                // Scroll to the target position, dropping any pending saved state
                LinearLayoutManager layoutManager = menu.layoutManager;
                layoutManager.scrollToPositionWithOffset(targetIndex, 0);
            }
            handler.post(new DispatchRunnable(this, 2));
        } else {
            // Page up: with first 10 and last 15 visible, row 5 scrolls to the top, and then
            // targetIndex becomes 9, the row just above the old top. When first is already 0, the
            // target is 0 and nothing scrolls.
            int firstVisible = menu.layoutManager.findFirstVisibleItemPosition();
            int lastVisible = menu.layoutManager.findLastVisibleItemPosition();
            if (firstVisible != 0) {
                targetIndex = firstVisible - (lastVisible - firstVisible);
                if (targetIndex < 0) {
                    targetIndex = 0;
                }
                // Scroll to the target position, dropping any pending saved state
                LinearLayoutManager layoutManager = menu.layoutManager;
                layoutManager.scrollToPositionWithOffset(targetIndex, 0);
                firstVisible--;
                targetIndex = firstVisible;
                if (firstVisible < 0) {
                    targetIndex = 0;
                }
            } else {
                targetIndex = 0;
            }
            handler.post(new DispatchRunnable(this, 3));
        }
    }
}
