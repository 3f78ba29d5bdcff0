/*
 * The single callback a ViewNode uses to pass on a touch; hitTest reads the result as the node
 * claiming the event.
 */
package widget;

import android.view.MotionEvent;

public interface TouchHandler {
    boolean onTouchEvent(MotionEvent motionEvent);
}
