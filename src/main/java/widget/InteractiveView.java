/*
 * Base for nodes that answer their own touches. Its touch handling forwards DOWN, UP and CANCEL to
 * an optional PressListener as onDown, onUp and onCancel, and accepts MOVE without a callback.
 * Because consumed is final and true, every one of these four actions reports handled, which lets
 * ViewNode.hitTest pick this node.
 */
package widget;

import android.view.MotionEvent;

public abstract class InteractiveView extends ViewNode implements TouchHandler {
    public final boolean consumed;
    public PressListener listener;

    public InteractiveView() {
        this.consumed = true;
        // Replaces the default handler installed by ViewNode's constructor, so dispatch and hit
        // testing reach onTouchEvent here.
        this.touchHandler = this;
    }

    @Override // widget.TouchHandler
    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean handled = false;
        // Any other action returns false and never reaches the listener.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                PressListener pressListener = this.listener;
                if (pressListener != null) {
                    pressListener.onDown();
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
                PressListener pressListener2 = this.listener;
                if (pressListener2 != null) {
                    pressListener2.onUp();
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                return false;
            case MotionEvent.ACTION_CANCEL:
                PressListener pressListener3 = this.listener;
                if (pressListener3 != null) {
                    pressListener3.onCancel();
                    break;
                }
                break;
        }
        // consumed is always true in this class, so all four recognised actions return true.
        if (this.consumed) {
            handled = true;
        }
        return handled;
    }
}
