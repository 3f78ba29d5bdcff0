/*
 * Callback pair for a sign-in or refresh: one method receives the credential, the other reports
 * cancellation.
 */
package alsario;

import app.account.CredentialBase;

public interface TokenCallback {
    void onTokenReceived(CredentialBase tokenInfo);
    void onCancelled();
}
