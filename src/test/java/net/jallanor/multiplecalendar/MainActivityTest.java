/*
 * Tests MainActivity's routing at startup, its screen stack and the configuration change path
 * under Robolectric. Which screen appears first depends on the stored terms flag and the granted
 * permissions, as set up by the AppTestSupport start helpers. Other tests drive the back and
 * escape keys through onKeyDown and check the covered screen's lifecycleState, the root layout's
 * children and the exit dialog. The last test recreates the activity and expects the same
 * ScreenManager and screens to be rebound to the new instance.
 */
package net.jallanor.multiplecalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.screen.Screen;
import app.settings.menu.MultiPage;
import app.settings.menu.ScheduleFragment;
import onboarding.consent.ConsentPage;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void freshInstallOpensTheWizard() {
        MainActivity activity = AppTestSupport.startFresh().get();
        // The consent page is the only screen on the stack.
        assertTrue(AppTestSupport.currentScreen(activity) instanceof ConsentPage);
        assertEquals(1, activity.screenManager.screens.size());
    }

    @Test
    public void termsAgreedWithoutPermissionsOpensTheWizard() {
        // The terms are agreed but no permissions are granted. The wizard must still open, so
        // startup needs both conditions before it shows the schedule.
        prefs.PreferenceUtil.getPreferences(AppTestSupport.app()).edit()
                .putBoolean("agree_terms_of_service_key", true).commit();
        MainActivity activity = AppTestSupport.startFresh().get();
        assertTrue(AppTestSupport.currentScreen(activity) instanceof ConsentPage);
    }

    @Test
    public void returningUserOpensTheScheduleWithBackgroundAndBannerTimer() {
        MainActivity activity = AppTestSupport.startReturning().get();
        assertTrue(AppTestSupport.currentScreen(activity) instanceof ScheduleFragment);
        // The background is applied asynchronously, so it is polled.
        assertTrue(AppTestSupport.waitFor(() -> activity.rootLayout.getBackground() != null));
        assertTrue(activity.refreshController.repeating);
    }

    @Test
    public void backPopsTheTopScreen() {
        MainActivity activity = AppTestSupport.startReturning().get();
        Screen schedule = AppTestSupport.currentScreen(activity);
        // Action 0 pushes the settings page. The covered schedule is then expected to be in
        // lifecycle state 5.
        schedule.dispatchAction(0);
        assertTrue(AppTestSupport.currentScreen(activity) instanceof MultiPage);
        assertEquals(5, schedule.lifecycleState);

        // onKeyDown returns true when it handles the key. The schedule is then back on top in
        // state 4, with only its view left in rootLayout.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertSame(schedule, AppTestSupport.currentScreen(activity));
        assertEquals(4, schedule.lifecycleState);
        assertEquals(1, activity.rootLayout.getChildCount());
    }

    @Test
    public void backOnTheLastScreenAsksBeforeExit() {
        MainActivity activity = AppTestSupport.startFresh().get();
        // With the consent page as the only screen, back opens a confirmation dialog. The negative
        // button must keep the activity running.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.idle();
        assertFalse(activity.isFinishing());

        // Escape must act like back: it opens the dialog again, and the positive button finishes
        // the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_ESCAPE, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE));
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void configurationChangeKeepsTheStack() {
        ActivityController<MainActivity> controller = AppTestSupport.startReturning();
        MainActivity activity = controller.get();
        Screen schedule = AppTestSupport.currentScreen(activity);
        schedule.dispatchAction(0);
        Screen settings = AppTestSupport.currentScreen(activity);

        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Recreates the activity. The stack pushed on the old instance is expected to carry over
        // unchanged.
        controller.configurationChange(config);
        AppTestSupport.idle();
        MainActivity recreated = controller.get();
        assertFalse(activity == recreated);
        assertSame(activity.screenManager, recreated.screenManager);
        assertSame(settings, AppTestSupport.currentScreen(recreated));
        // The settings screen must now point at the new activity rather than the destroyed one.
        assertSame(recreated, settings.activity);
        assertEquals(2, recreated.screenManager.screens.size());
        assertNotNull(recreated.rootLayout.getChildAt(0));
        // The top entry's view must be the one placed in the new rootLayout.
        assertSame(recreated.screenManager.currentEntry().view, recreated.rootLayout.getChildAt(0));
    }
}
