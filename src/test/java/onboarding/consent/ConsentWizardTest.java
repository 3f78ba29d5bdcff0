/*
 * Robolectric tests of the first-run flow. startFresh shows a ConsentPage with a consent dialog,
 * followed by a terms dialog. press clicks a button on the latest AlertDialog and idles the
 * looper, so presses must come in the order the dialogs open. After both answers the page requests
 * permissions, which answerPermissions answers through onRequestPermissionsResult. Tests check the
 * stored preference flags and whether the activity finishes. After full acceptance they also check
 * that the schedule replaces the wizard, with a saved background and repeating refresh.
 */
package onboarding.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import app.settings.menu.ScheduleFragment;
import net.jallanor.multiplecalendar.AppTestSupport;
import net.jallanor.multiplecalendar.MainActivity;
import prefs.PreferenceUtil;

@RunWith(RobolectricTestRunner.class)
public class ConsentWizardTest {

    /**
     * Always acts on the most recent dialog, so each press answers whichever dialog opened last.
     */
    private static void press(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        AppTestSupport.idle();
    }

    private static SharedPreferences prefs() {
        return PreferenceUtil.getPreferences(AppTestSupport.app());
    }

    /** Fresh start, consent answered with the given button, terms answered with the other given button. */
    private static MainActivity startAndAnswer(int consentButton, int termsButton) {
        // Fails at once unless the fresh start shows a ConsentPage.
        MainActivity activity = AppTestSupport.startFresh().get();
        assertTrue(AppTestSupport.currentScreen(activity) instanceof ConsentPage);
        press(consentButton);
        press(termsButton);
        return activity;
    }

    private static void answerPermissions(MainActivity activity, int[] results) {
        // Takes the last permission request the activity made and checks that it used request code
        // 65280.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(65280, request.requestCode);
        // Calls the callback directly with the requested permissions. The results use
        // PackageManager codes, where 0 is granted and -1 is denied, and an empty array is what
        // Android passes when the request is cancelled.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        AppTestSupport.idle();
    }

    @Test
    public void wizardEndsOnTheScheduleWithDefaultBackground() {
        MainActivity activity = startAndAnswer(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE);
        // Declining consent stores gdpr_key as false, and accepting the terms stores the terms key
        // as true. Each getBoolean default is the opposite value, so a missing key fails the
        // check.
        assertFalse(prefs().getBoolean("gdpr_key", true));
        assertTrue(prefs().getBoolean("agree_terms_of_service_key", false));
        ConsentPage page = (ConsentPage) AppTestSupport.currentScreen(activity);
        // The background is saved asynchronously, so the test waits for it before checking
        // background.png.
        assertTrue(AppTestSupport.waitFor(() -> page.backgroundSaved));

        // Grants the permissions in the shadow, then reports all three results as granted.
        AppTestSupport.grantPermissions();
        answerPermissions(activity, new int[]{0, 0, 0});

        assertTrue(AppTestSupport.currentScreen(activity) instanceof ScheduleFragment);
        // The schedule must be the only screen left, so the wizard page is not kept underneath it.
        assertEquals(1, activity.screenManager.screens.size());
        assertTrue(activity.getFileStreamPath("background.png").exists());
        assertTrue(AppTestSupport.waitFor(() -> activity.rootLayout.getBackground() != null));
        assertTrue(activity.refreshController.repeating);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void decliningTheTermsClosesTheApp() {
        MainActivity activity = startAndAnswer(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE);
        // Consent is accepted but the terms are declined: the activity finishes, ConsentPage stays
        // on top, and no permission request is ever made.
        assertTrue(prefs().getBoolean("gdpr_key", false));
        assertFalse(prefs().getBoolean("agree_terms_of_service_key", true));
        assertTrue(activity.isFinishing());
        assertTrue(AppTestSupport.currentScreen(activity) instanceof ConsentPage);
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void denyingAPermissionClosesTheApp() {
        MainActivity activity = startAndAnswer(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_POSITIVE);
        // Only the second of the three results is denied, and that alone closes the app.
        answerPermissions(activity, new int[]{0, -1, 0});
        assertTrue(activity.isFinishing());
        assertTrue(AppTestSupport.currentScreen(activity) instanceof ConsentPage);
    }

    @Test
    public void cancelledPermissionRequestCountsAsDenied() {
        MainActivity activity = startAndAnswer(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_POSITIVE);
        // An empty results array must be handled like a denial.
        answerPermissions(activity, new int[0]);
        assertTrue(activity.isFinishing());
        assertTrue(AppTestSupport.currentScreen(activity) instanceof ConsentPage);
    }

    @Test
    public void closingTheConsentFormWithoutAChoiceClosesTheApp() {
        MainActivity activity = AppTestSupport.startFresh().get();
        // Cancelling the first dialog without pressing a button must finish the activity and leave
        // gdpr_key unset.
        ShadowAlertDialog.getLatestDialog().cancel();
        AppTestSupport.idle();
        assertTrue(activity.isFinishing());
        assertFalse(prefs().contains("gdpr_key"));
    }
}
