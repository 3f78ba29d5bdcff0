/*
 * Key listener that matches each key-down against shortcut bindings and runs the first match. Mode
 * 0 serves menu list rows: it checks the owning ListMenuFragment's actions and runs a
 * PageMoveAction. The other mode checks a PreferenceScrollView's keyHandlers and scrolls to an
 * edge. Returning true consumes the event; returning false lets it continue to normal handling.
 */
package app.settings.menu;

import android.view.KeyEvent;
import android.view.View;

import java.util.Collection;

import net.jallanor.multiplecalendar.util.PreferenceScrollView;
import settings.PageScroller;

public final class MenuKeyListener implements View.OnKeyListener {

    // 0: target is a MenuItemAdapter, otherwise a PreferenceScrollView
    public final int mode;
    public final Object target;

    public MenuKeyListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (mode) {
            case 0:
                {
                    ListMenuFragment owner = ((MenuItemAdapter) target).owner;
                    // Only key-down is handled; key-up returns false.
                    if (event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
                        // While the container is hidden, every key-down is consumed without
                        // running an action.
                        if (!owner.isContainerVisible()) {
                            int eventKeyCode = event.getKeyCode();
                            // Ctrl and Alt must match exactly, so
                            // a binding without Ctrl does not fire while Ctrl is held. Shift is
                            // ignored.
                            boolean ctrlPressed = (event.getMetaState() & android.view.KeyEvent.META_CTRL_ON) != 0;
                            boolean altPressed = (event.getMetaState() & android.view.KeyEvent.META_ALT_ON) != 0;
                            // HashMap iteration order is unspecified, so if two actions share a
                            // key and modifiers, which one runs is not fixed.
                            for (Object value : owner.actions.values()) {
                                PageMoveAction action = (PageMoveAction) value;
                                if (action.keyCode == eventKeyCode) {
                                    if (action.ctrlPressed == ctrlPressed && action.altPressed == altPressed) {
                                        action.run();
                                        return true;
                                    }
                                }
                            }
                            // When nothing matches, returning false leaves the key to the default
                            // handling.
                            return false;
                        }
                        return true;
                    }
                    return false;
                }
            default:
                {
                    PreferenceScrollView scrollView = (PreferenceScrollView) target;
                    // Same matching as mode 0, but without the visibility check, and a match ends
                    // in scrollToEdge.
                    if (event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
                        int eventKeyCode = event.getKeyCode();
                        boolean ctrlPressed = (event.getMetaState() & android.view.KeyEvent.META_CTRL_ON) != 0;
                        boolean altPressed = (event.getMetaState() & android.view.KeyEvent.META_ALT_ON) != 0;
                        // The first handler whose key code, Ctrl and Alt all equal the event's
                        // wins; the rest are not checked.
                        for (PageScroller action : (Collection<PageScroller>) scrollView.keyHandlers.values()) {
                            if (action.keyCode == eventKeyCode && action.ctrlPressed == ctrlPressed && action.altPressed == altPressed) {
                                action.scrollToEdge();
                                return true;
                            }
                        }
                        return false;
                    }
                    return false;
                }
        }
    }
}
