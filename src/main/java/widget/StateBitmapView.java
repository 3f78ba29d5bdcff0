/*
 * Draws one bitmap per visual state. Wrapping the base touch handling, it sets state 1 while
 * pressed and 2 after release or cancel. setStateBitmap stores a bitmap for a state and resizes
 * the node to it, so the last bitmap set decides the size.
 */
package widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import state.StateIndex;

public class StateBitmapView extends InteractiveView {
    public final Bitmap[] bitmaps = new Bitmap[StateIndex.values(2).length];
    public int state = 2;

    @Override // widget.InteractiveView, widget.TouchHandler
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The listener callbacks run inside this call, before state changes, so a listener still
        // sees the previous state.
        boolean onTouchEvent = super.onTouchEvent(motionEvent);
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.state = 1;
                return onTouchEvent;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.state = 2;
                return onTouchEvent;
            case MotionEvent.ACTION_MOVE:
                return onTouchEvent;
            default:
                return false;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // A state with no bitmap stored draws nothing, without an error.
        Bitmap bitmap = this.bitmaps[StateIndex.ordinal(this.state)];
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, this.bounds.left, this.bounds.top, null);
        }
    }

    public final void setStateBitmap(Bitmap bitmap, int state) {
        if (bitmap != null) {
            // Growing by the width difference makes the width equal the bitmap's. For example,
            // with bounds 10..30, a 40-wide bitmap grows right by 20 to 50.
            growRight(bitmap.getWidth() - (this.bounds.right - this.bounds.left));
            updateBounds();
            setHeight(bitmap.getHeight());
            this.bitmaps[StateIndex.ordinal(state)] = bitmap;
        }
    }
}
