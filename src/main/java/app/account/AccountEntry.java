/*
 * Holds an account id together with its credential; both references are final once constructed.
 */
package app.account;

public final class AccountEntry {
    public final String accountId;
    public final CredentialBase credential;

    public AccountEntry(String accountId, CredentialBase credential) {
        this.accountId = accountId;
        this.credential = credential;
    }
}
