package color;

import settings.TimeListener;

/**
 * A callback that carries its target: kind 5 holds the ClickHandler of the colour row the picker
 * edits, kinds 3 and 4 hold a calendar request's listener, kind 11 is the fling handler's
 * long-press timer, which has nothing to do.
 */
public final class ColorCallback implements TimeListener {
    public final int kind;
    public Object target;

    public ColorCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ColorCallback(int kind, boolean unused) {
        this.kind = kind;
    }

    public void onColorsChanged() {
    }

    @Override
    public void onTimeChanged() {
    }
}
