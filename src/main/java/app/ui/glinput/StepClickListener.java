/*
 * Steps the owner's value once per tap through the static PreferenceItemUpDownView.stepValue:
 * direction 0 passes +1, any other value passes -1, matching the repeat listeners' convention.
 */
package app.ui.glinput;

import android.view.View;

import net.jallanor.util.view.PreferenceItemUpDownView;

public final class StepClickListener implements View.OnClickListener {

  public final int direction;
  public final PreferenceItemUpDownView owner;

  public StepClickListener(PreferenceItemUpDownView owner, int i) {
    this.direction = i;
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    switch (this.direction) {
      case 0:
        PreferenceItemUpDownView.stepValue(this.owner, 1);
        return;
      default:
        PreferenceItemUpDownView.stepValue(this.owner, -1);
        return;
    }
  }
}
