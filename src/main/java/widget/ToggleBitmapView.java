/*
 * Bitmap view that flips between states 1 and 2 on each down touch, instead of following the
 * press, so it keeps its new state after release. It replaces the inherited touch handling rather
 * than calling it, and repeats the listener dispatch itself.
 */
package widget;

import android.view.MotionEvent;

public final class ToggleBitmapView extends StateBitmapView {
    @Override // widget.InteractiveView, widget.StateBitmapView, widget.TouchHandler
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // State 1 goes to 2, and any other value, including the initial 2, goes to 1.
                this.state = this.state == 1 ? 2 : 1;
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
        // Down, up, move and cancel return consumed, which is true; other actions already returned
        // false.
        return this.consumed;
    }
}
