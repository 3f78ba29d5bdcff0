package app.repeat;

import net.jallanor.util.view.PreferenceItemUpDownView;

/**
 * Auto-repeat of a long-pressed up/down button: steps the value by delta, then posts itself again
 * after owner.limit ms until the touch listener removes it.
 */
public final class RepeatRunnable implements Runnable {
    public final PreferenceItemUpDownView owner;
    public int delta;

    public RepeatRunnable(PreferenceItemUpDownView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PreferenceItemUpDownView.stepValue(owner, delta);
        owner.handler.postDelayed(this, owner.limit);
    }
}
