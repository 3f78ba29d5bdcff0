package wizard;

import android.app.Activity;

import app.state.ScreenState;
import onboarding.consent.ConsentPage;

/**
 * One wizard step; execute() shows it and the step calls state.next() or state.abort() when done.
 */
public abstract class Step {
    public final Activity activity;
    public final ConsentPage page;
    public final ScreenState state;

    public Step(Activity activity, ConsentPage page, ScreenState state) {
        this.activity = activity;
        this.page = page;
        this.state = state;
    }

    public abstract void execute();
}
