/*
 * Checks the ad banner and the ad-free panel of MainActivity under Robolectric, moving the main
 * looper's clock forward with runFor so delayed main-thread tasks fire. banner() reads the first
 * child of contentFrame, or null when there is none, and openPanel() goes from the schedule
 * through the settings row to the panel. Preferences are shared through PreferenceUtil, and tests
 * that change startup behaviour write them before starting the activity. The EventLogger singleton
 * is released before and after every test, so no banner carries over between tests.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import V0.h_2;
import app.core.EventLogger;
import com.google.android.gms.internal.ads.kb;
import net.jallanor.multiplecalendar.AppTestSupport;
import net.jallanor.multiplecalendar.MainActivity;
import net.jallanor.multiplecalendar.R;
import prefs.PreferenceUtil;
import net.jallanor.util.view.PreferenceItemView;

/** The banner with its ads-hidden-until time, and the "hide ads" panel (screen 5). */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Runs both before and after each test, so a banner left behind by a failing test or by
     * another test class cannot leak in either direction.
     */
    @Before
    @After
    public void clearBanner() {
        // The banner singleton is static and outlives a test's activity.
        EventLogger.releaseInstance();
    }

    /**
     * Advances only the main looper's clock, in one step. Unlike AppTestSupport.runFor, it never
     * sleeps, so background threads get no time to run.
     */
    static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static h_2 banner(MainActivity activity) {
        // The null result for an empty contentFrame is how the tests tell that no banner was
        // created; otherwise the first child is cast.
        return activity.contentFrame.getChildCount() == 0 ? null : (h_2) activity.contentFrame.getChildAt(0);
    }

    static AdSettingsPanel openPanel(MainActivity activity) {
        // Action 0 on the schedule pushes the settings page (MainActivityTest expects a
        // MultiPage). The row click then pushes the panel, and the cast below throws if any other
        // screen ends up on top.
        AppTestSupport.currentScreen(activity).dispatchAction(0);
        ((PreferenceItemView) activity.findViewById(R.id.settings_ad_free)).performClick();
        return (AdSettingsPanel) AppTestSupport.currentScreen(activity);
    }

    @Test
    public void returningUserPastTheHiddenTimeSeesThePlaceholderBanner() {
        ActivityController<MainActivity> controller = AppTestSupport.startReturning();
        MainActivity activity = controller.get();
        // 200 ms of looper time is what the test allows for the delayed startup work that creates
        // the banner.
        runFor(200);
        h_2 banner = banner(activity);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
        assertEquals(activity.getString(R.string.ad_banner_unit_id), banner.adUnitId);
        // personalised unless gdpr_key is false
        assertNull(banner.request.extras);

        // Pausing and resuming through the controller is expected to reach the banner's paused
        // flag each way.
        controller.pause();
        assertTrue(banner.paused);
        controller.resume();
        assertFalse(banner.paused);
    }

    @Test
    public void beforeTheHiddenTimeNoBannerIsCreated() {
        AppTestSupport.makeReturningUser();
        // Hide time one day ahead. It is written before start() so that startup reads it.
        PreferenceUtil.getPreferences(AppTestSupport.app()).edit()
                .putLong("key_AdsPreferenceUtil_hide", System.currentTimeMillis() + DAY).commit();
        MainActivity activity = AppTestSupport.start().get();
        // An hour of looper time (3,600,000 ms) is still well short of the hide time, so
        // contentFrame must stay empty.
        runFor(60 * 60 * 1000);
        assertNull(banner(activity));
    }

    @Test
    public void withoutConsentTheBannerAsksForNonPersonalisedAds() {
        // Written before startReturning so the banner's first request already sees the refusal.
        PreferenceUtil.getPreferences(AppTestSupport.app()).edit().putBoolean("gdpr_key", false).commit();
        MainActivity activity = AppTestSupport.startReturning().get();
        runFor(200);
        assertEquals("1", banner(activity).request.extras.getString("npa"));
    }

    @Test
    public void aFailedBannerLoadIsRetriedAfterOneSecond() {
        MainActivity activity = AppTestSupport.startReturning().get();
        runFor(200);
        h_2 banner = banner(activity);
        // Kept only for identity checks: a retry is detected by the request object being replaced.
        Object first = banner.request;
        ((DelayedRunnable) EventLogger.getInstance().source).c(new V0.i_2(3, "No fill."));
        // After the failure report, 990 ms leaves the old request in place and 20 ms more (1010 ms
        // in total) must replace it, which pins the retry delay between those two values.
        runFor(990);
        assertSame(first, banner.request);
        runFor(20);
        assertNotSame(first, banner.request);
    }

    @Test
    public void panelButtonWithoutFillShowsTheFailureDialog() {
        MainActivity activity = AppTestSupport.startReturning().get();
        AdSettingsPanel panel = openPanel(activity);
        TextView message = (TextView) panel.view.findViewById(R.id.ad_free_message);
        // The message is expected to be formatted with 7, the number of ad-free days.
        assertEquals(String.format(activity.getString(R.string.ad_free_message), 7), message.getText().toString());

        // No delivery is queued before this click, and the click must produce the failure dialog,
        // hide the loading indicator and leave the stored hidden time at 0.
        panel.view.findViewById(R.id.ad_free_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.ad_load_failed), shadowOf(dialog).getMessage().toString());
        assertEquals(View.INVISIBLE, panel.view.findViewById(R.id.ad_free_loading).getVisibility());
        // A new AdConfig reads the stored hidden time back from preferences.
        assertEquals(0L, new AdConfig(activity, false).getTimeMillis());
    }

    @Test
    public void rewardHidesAdsForSevenDaysAndTheSettingsShowTheTime() {
        ActivityController<MainActivity> controller = AppTestSupport.startReturning();
        MainActivity activity = controller.get();
        runFor(200);
        h_2 banner = banner(activity);
        AdSettingsPanel panel = openPanel(activity);

        kb.deliverNext();
        // Taking the clock before the click and again after the read bounds hiddenUntil to [before
        // + 7 days, now + 7 days], where 7 days is 604,800,000 ms. This tolerates time passing
        // during the click.
        long before = System.currentTimeMillis();
        panel.view.findViewById(R.id.ad_free_button).performClick();
        long hiddenUntil = new AdConfig(activity, false).getTimeMillis();
        assertTrue(hiddenUntil >= before + 7 * DAY && hiddenUntil <= System.currentTimeMillis() + 7 * DAY);
        assertEquals(View.GONE, banner.getVisibility());

        // Popping the panel returns to the settings page, whose row summary must show the
        // formatted hidden time.
        activity.screenManager.popBackStack();
        PreferenceItemView row = (PreferenceItemView) activity.findViewById(R.id.settings_ad_free);
        assertEquals(AdConfig.formatTimestamp(hiddenUntil), row.summaryView.getText().toString());
        // After a pause and resume plus a full day of looper time, contentFrame is expected to
        // hold exactly one child again.
        controller.pause().resume();
        runFor(DAY);
        assertEquals(1, activity.contentFrame.getChildCount());
    }

    @Test
    public void clockMovedBackClearsTheHiddenTime() {
        ActivityController<MainActivity> controller = AppTestSupport.startReturning();
        // A verify time later than now is the state this test treats as the clock having been
        // moved back, and it is paired with a 7-day hide time.
        PreferenceUtil.getPreferences(AppTestSupport.app()).edit()
                .putLong("key_AdsPreferenceUtil_verify", System.currentTimeMillis() + DAY)
                .putLong("key_AdsPreferenceUtil_hide", System.currentTimeMillis() + 7 * DAY).commit();
        controller.pause().stop().destroy();
        // A default of -1 means a removed key fails the check instead of passing as 0; only an
        // explicit 0 is accepted.
        assertEquals(0L, PreferenceUtil.getPreferences(AppTestSupport.app()).getLong("key_AdsPreferenceUtil_hide", -1L));
    }
}
