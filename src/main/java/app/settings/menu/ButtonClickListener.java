package app.settings.menu;

import android.view.View;

/**
 * Click listener for the schedule screen's header buttons.
 * kind 0: clears the fragment's initialized flag, then dispatches action 0.
 * any other kind: dispatches action 41.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final int kind;
    public final ScheduleFragment fragment;

    public ButtonClickListener(ScheduleFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // The flag is cleared before dispatching, so action 0 already sees it as false.
                fragment.initialized = false;
                fragment.dispatchAction(0);
                break;
            }
            default:
                fragment.dispatchAction(41);
                break;
        }
    }
}
