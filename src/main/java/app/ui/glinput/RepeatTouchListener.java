/*
 * Cancels the auto-repeat begun by RepeatLongClickListener: on finger lift or gesture cancel it
 * removes the owner's pendingUpdate runnable from the owner's handler, for either direction value.
 */
package app.ui.glinput;

import android.view.MotionEvent;
import android.view.View;

import app.repeat.RepeatRunnable;
import net.jallanor.util.view.PreferenceItemUpDownView;

public final class RepeatTouchListener implements View.OnTouchListener {
  public final int direction;
  public final PreferenceItemUpDownView owner;

  public RepeatTouchListener(PreferenceItemUpDownView functionView, int i) {
    direction = i;
    owner = functionView;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    // Lifting the finger or a cancelled gesture stops the repeat that a long press posted, in
    // either direction.
    switch (direction) {
      case 0:
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
          RepeatRunnable repeatRunnable =
              owner.pendingUpdate;
          // removeCallbacks drops any pending post of this runnable; if none is queued it does
          // nothing.
          owner.handler.removeCallbacks(repeatRunnable);
        }
        break;
      default:
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
          RepeatRunnable repeatRunnable =
              owner.pendingUpdate;
          owner.handler.removeCallbacks(repeatRunnable);
        }
    }
    // Returning false leaves the event unconsumed, so the view's own click and long-click handling
    // still sees it.
    return false;
  }
}
