/*
 * Starts auto-repeat on long press by setting delta on the owner's shared pendingUpdate runnable
 * and posting it after owner.limit milliseconds; RepeatTouchListener removes that same runnable.
 */
package app.ui.glinput;

import android.view.View;

import app.repeat.RepeatRunnable;
import net.jallanor.util.view.PreferenceItemUpDownView;

public final class RepeatLongClickListener implements View.OnLongClickListener {
  public final int direction;
  public final PreferenceItemUpDownView owner;

  public RepeatLongClickListener(PreferenceItemUpDownView functionView, int i) {
    direction = i;
    owner = functionView;
  }

  @Override
  public boolean onLongClick(View view) {
    // Direction 0 steps +1, any other value -1; returning true consumes the press so no click
    // follows.
    switch (direction) {
      case 0:
        RepeatRunnable repeatRunnable =
            owner.pendingUpdate;
        repeatRunnable.delta = 1;
        owner.handler.postDelayed(repeatRunnable, owner.limit);
        return true;
      default:
        RepeatRunnable repeatRunnableB = owner.pendingUpdate;
        repeatRunnableB.delta = -1;
        owner.handler.postDelayed(repeatRunnableB, owner.limit);
        return true;
    }
  }
}
