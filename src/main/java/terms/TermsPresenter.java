package terms;

import wizard.AgreementClient;

/**
 * Hands the terms dialog's answer to its listener; host gives the context the answer is stored with.
 */
public final class TermsPresenter {
    public final AgreementClient host;
    public final Listener listener;

    public interface Listener {
        void onAccepted();

        void onDeclined();
    }

    public TermsPresenter(AgreementClient host, Listener listener) {
        this.host = host;
        this.listener = listener;
    }
}
