package app.ui;

/**
 * Listener handed to the Mobile Ads start-up; the banner does not wait for it, so it does nothing.
 */
public final class AdsInitListener {
}
