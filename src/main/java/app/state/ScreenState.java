package app.state;

import java.util.ArrayList;

import onboarding.consent.ConsentPage;
import wizard.Step;

/**
 * The wizard's step list and the position of the running step. owner is the ConsentPage.
 */
public final class ScreenState {
    public Object owner;
    public ArrayList steps;
    public int position;

    // Runs the next step; after the last one the page finishes the wizard.
    public final void next() {
        this.position++;
        if (this.position < this.steps.size()) {
            ((Step) this.steps.get(this.position)).execute();
        } else {
            ((ConsentPage) this.owner).finishOrRetry();
        }
    }

    // A refused step ends the app; agree_terms_of_service_key stays unset, so the next start shows the wizard again.
    public final void abort() {
        ((ConsentPage) this.owner).activity.finish();
    }
}
