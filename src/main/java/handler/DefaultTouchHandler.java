package handler;

import android.view.MotionEvent;

import widget.TouchHandler;

/** Touch handler of plain nodes. It claims no touch, so hit tests pass on to nodes that do. */
public final class DefaultTouchHandler implements TouchHandler {
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }
}
