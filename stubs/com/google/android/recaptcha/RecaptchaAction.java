package com.google.android.recaptcha;

/** Stand-in for a reCAPTCHA action. */
public class RecaptchaAction {
}
