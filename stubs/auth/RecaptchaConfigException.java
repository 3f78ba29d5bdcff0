package auth;

/** Stand-in for the Firebase Auth reCAPTCHA config error. */
public class RecaptchaConfigException extends Exception {
    public RecaptchaConfigException(String message) {
        super(message);
    }
}
