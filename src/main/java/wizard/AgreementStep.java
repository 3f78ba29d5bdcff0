/*
 * Shows the terms page in a dialog that cannot be cancelled and passes the user's choice on to the
 * screen state. execute() loads url into a WebView that uses client. It wraps a TermsPresenter,
 * with this step as its listener, in a CallbackHandler that both buttons share. The two listener
 * callbacks then move the ScreenState on or abort it.
 */
package wizard;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.WebView;

import app.callbacks.CallbackHandler;
import app.dialog.TermsOfServiceClickListener;
import app.state.ScreenState;
import dialogs.DialogHolder;
import net.jallanor.multiplecalendar.R;
import onboarding.consent.ConsentPage;
import terms.TermsPresenter;

/**
 * Shows the terms page with agree and decline; agreeing goes on to the next step, declining aborts.
 */
public final class AgreementStep extends Step implements TermsPresenter.Listener {
    /**
     * Set client and url before execute(). It hands client to both the WebView and the presenter,
     * and it loads url.
     */
    public AgreementClient client;
    public String url;

    public AgreementStep(Activity activity, ConsentPage page, ScreenState state) {
        super(activity, page, state);
    }

    @Override
    public final void execute() {
        WebView webView = new WebView(this.activity);
        webView.setWebViewClient(this.client);
        webView.loadUrl(this.url);
        DialogHolder holder = new DialogHolder();
        CallbackHandler handler = new CallbackHandler(new TermsPresenter(this.client, this), 0);
        // The holder is made first so both button listeners share it, and it gets the dialog once
        // show() returns it. Agree passes 0 and decline passes 1 to the same handler.
        // setCancelable(false) leaves those buttons as the only way to close the dialog.
        holder.dialog = new AlertDialog.Builder(this.activity)
                .setTitle(R.string.terms_of_service_title)
                .setView(webView)
                .setCancelable(false)
                .setPositiveButton(R.string.terms_of_service_agree, new TermsOfServiceClickListener(holder, handler, 0))
                .setNegativeButton(R.string.terms_of_service_decline, new TermsOfServiceClickListener(holder, handler, 1))
                .show();
    }

    @Override
    public final void onAccepted() {
        // Called through TermsPresenter.Listener, this advances the wizard, just as onDeclined
        // aborts it.
        this.state.next();
    }

    @Override
    public final void onDeclined() {
        this.state.abort();
    }
}
