/*
 * Robolectric tests of the settings pages reached from the schedule's add button. openSettings
 * starts a returning user, clicks add and checks that a MultiPage is on top. openColors goes on to
 * the colours page, a MultiPage of kind 0. Tests set colours through the picker dialog or reset
 * them by long press, step the screen alpha with the up and down buttons, including held-down
 * repeats, and page a PreferenceScrollView with Alt+arrow keys. Results are read back from shared
 * preferences, the row swatch's background and the page background's alpha.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.settings.menu.MultiPage;
import net.jallanor.multiplecalendar.AppTestSupport;
import net.jallanor.multiplecalendar.MainActivity;
import net.jallanor.multiplecalendar.R;
import net.jallanor.multiplecalendar.util.PreferenceScrollView;
import net.jallanor.util.view.PreferenceItemImageView;
import net.jallanor.util.view.PreferenceItemUpDownView;
import net.jallanor.util.view.PreferenceItemView;
import prefs.PreferenceUtil;

/** Colour, alpha and page-key jobs of the settings pages, from the schedule's add button on. */
@RunWith(RobolectricTestRunner.class)
public class SettingsViewsTest {
    /**
     * Preference key for the menu title colour; tests check whether it is written, removed or left
     * absent.
     */
    private static final String MENU_TITLE_KEY = "screen_color_setting_menu_title_title_key";

    private MainActivity activity;

    /**
     * Moves the main looper's clock forward by millis and runs the tasks that fall due, which
     * delayed and repeating posts need in order to fire.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static SharedPreferences prefs() {
        return PreferenceUtil.getPreferences(AppTestSupport.app());
    }

    private View page() {
        // The root view of whichever screen is on top, so the result changes as screens open.
        return AppTestSupport.currentScreen(activity).view;
    }

    /** Returning user: schedule, then its add button opens the settings page. */
    private View openSettings() {
        activity = AppTestSupport.startReturning().get();
        // Each click is followed by idleFor(100), so posted screen changes have run before the top
        // screen is checked.
        page().findViewById(R.id.add).performClick();
        idleFor(100);
        assertTrue(AppTestSupport.currentScreen(activity) instanceof MultiPage);
        return page();
    }

    private View openColors() {
        openSettings().findViewById(R.id.settings_colors).performClick();
        idleFor(100);
        assertEquals(0, ((MultiPage) AppTestSupport.currentScreen(activity)).kind);
        return page();
    }

    private static void press(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        AppTestSupport.idle();
    }

    /**
     * Reads the colour from the swatch's background. It throws ClassCastException if the row is
     * not a PreferenceItemImageView or the background is not a ColorDrawable.
     */
    private static int swatchColor(View row) {
        return ((ColorDrawable) ((PreferenceItemImageView) row).getImageView().getBackground()).getColor();
    }

    @Test
    public void pickedColourIsStoredAndShownOnOk() {
        // A single OK press must store the red swatch's colour and update both the swatch and the
        // row's title text.
        View row = openColors().findViewById(R.id.color_menu_title);
        row.performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        picker.findViewById(R.id.red_swatch).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0xFFFF0000, prefs().getInt(MENU_TITLE_KEY, 0));
        assertEquals(0xFFFF0000, swatchColor(row));
        // the page's theme follows: menu titles take the new colour
        assertEquals(0xFFFF0000, ((PreferenceItemView) row).titleView.getCurrentTextColor());
    }

    @Test
    public void cancelledPickerChangesNothing() {
        View row = openColors().findViewById(R.id.color_menu_title);
        // The swatch is read before the picker opens so it can be compared afterwards. Choosing a
        // swatch and then pressing negative must leave the key absent.
        int before = swatchColor(row);
        row.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.blue_swatch).performClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prefs().contains(MENU_TITLE_KEY));
        assertEquals(before, swatchColor(row));
    }

    @Test
    public void longPressResetsTheColourWithoutOpeningThePicker() {
        // commit writes synchronously, so the colour is already stored when the page reads it.
        prefs().edit().putInt(MENU_TITLE_KEY, 0xFF00FF00).commit();
        View row = openColors().findViewById(R.id.color_menu_title);
        assertEquals(0xFF00FF00, swatchColor(row));
        assertTrue(row.performLongClick());
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        press(DialogInterface.BUTTON_POSITIVE);
        // After the confirm dialog's positive button no other dialog may open, so the latest
        // dialog is still the confirm. The swatch then falls back to the R.color.menu_title
        // resource.
        assertSame(confirm, ShadowAlertDialog.getLatestDialog());
        assertFalse(prefs().contains(MENU_TITLE_KEY));
        assertEquals(activity.getResources().getColor(R.color.menu_title, null), swatchColor(row));
    }

    @Test
    public void alphaStepsStayWithinBoundsAndAreSaved() {
        PreferenceItemUpDownView alpha = openSettings().findViewById(R.id.settings_screen_alpha);
        View up = alpha.findViewById(R.id.up_down_up);
        View down = alpha.findViewById(R.id.up_down_down);
        // With nothing stored, the alpha starts at 224, and the page background uses the same
        // alpha.
        assertEquals(224, alpha.value);
        assertEquals(224, Color.alpha(((ColorDrawable) page().getBackground()).getColor()));
        up.performClick();
        assertEquals(225, prefs().getInt("screen_alpha_key", 0));
        assertEquals(225, Color.alpha(((ColorDrawable) page().getBackground()).getColor()));
        assertEquals("225", alpha.summaryView.getText().toString());
        // setValue(255) followed by up must stay at 255, and setValue(0) followed by down must
        // stay at 0, so both ends are clamped. The down case reads with default -1, so a key that
        // was never written would fail.
        alpha.setValue(255);
        up.performClick();
        assertEquals(255, prefs().getInt("screen_alpha_key", 0));
        alpha.setValue(0);
        down.performClick();
        assertEquals(0, alpha.value);
        assertEquals(0, prefs().getInt("screen_alpha_key", -1));
    }

    @Test
    public void longPressRepeatsUntilTheFingerLifts() {
        PreferenceItemUpDownView alpha = openSettings().findViewById(R.id.settings_screen_alpha);
        View down = alpha.findViewById(R.id.up_down_down);
        // performLongClick starts repeated decrements, and after 350 ms of idling the value must
        // have gone from 224 to 221.
        assertTrue(down.performLongClick());
        idleFor(350);
        assertEquals(221, alpha.value);
        long now = SystemClock.uptimeMillis();
        // ACTION_UP must stop the repeat: after another second of idling, the saved value is still
        // 221.
        down.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        idleFor(1000);
        assertEquals(221, prefs().getInt("screen_alpha_key", 0));
    }

    @Test
    public void cancelledLongPressStopsRepeating() {
        PreferenceItemUpDownView alpha = openSettings().findViewById(R.id.settings_screen_alpha);
        View down = alpha.findViewById(R.id.up_down_down);
        assertTrue(down.performLongClick());
        long now = SystemClock.uptimeMillis();
        // A scrolling parent taking over the gesture sends ACTION_CANCEL instead of ACTION_UP.
        down.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        // Reads the value after the cancel, whatever repeats already ran, then checks that a
        // second of idling changes nothing.
        int value = alpha.value;
        idleFor(1000);
        assertEquals(value, alpha.value);
    }

    @Test
    public void altArrowKeysPageTheScrollPage() {
        View colors = openColors();
        idleFor(100);
        // Takes the row's grandparent as the scroll view; a different nesting of views makes this
        // cast fail.
        PreferenceScrollView scroll = (PreferenceScrollView) colors.findViewById(R.id.color_menu_title).getParent().getParent();
        int height = scroll.getHeight();
        assertTrue(height > 0);
        // Alt+Down must scroll past half the view height and move focus to a view whose top is no
        // more than one of its own heights above the new scroll position.
        scroll.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, 0, KeyEvent.META_ALT_ON));
        idleFor(100);
        View focused = scroll.findFocus();
        assertTrue(scroll.getScrollY() > height / 2);
        assertTrue(focused.getTop() >= scroll.getScrollY() - focused.getHeight());
        // Alt+Up must bring the scroll back below half a page, and focus must land on
        // color_schedule_event_text.
        scroll.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP, 0, KeyEvent.META_ALT_ON));
        idleFor(100);
        assertTrue(scroll.getScrollY() < height / 2);
        assertSame(colors.findViewById(R.id.color_schedule_event_text), scroll.findFocus());
    }
}
