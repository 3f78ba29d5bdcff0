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
    // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL: lifting the finger or a cancelled gesture
    // stops the repeat that a long press posted, in either direction.
    switch (direction) {
      case 0:
        if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
          RepeatRunnable repeatRunnable =
              owner.pendingUpdate;
          owner.handler.removeCallbacks(repeatRunnable);
        }
        break;
      default:
        if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
          RepeatRunnable repeatRunnable =
              owner.pendingUpdate;
          owner.handler.removeCallbacks(repeatRunnable);
        }
    }
    // Returning false leaves the touch to the click and long-click handling.
    return false;
  }
}
