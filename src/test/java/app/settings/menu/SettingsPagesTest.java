/*
 * Tests pages reached from the main settings screen. The reset page clears saved colours and puts
 * back a background file. The background row picks an image and a long press removes it. The terms
 * row opens the agreement page, and Alt plus arrow down pages the account list. Each test opens
 * settings from the schedule header. Most then act on a row, confirm the dialog that follows, and
 * check preferences, the background.png file in the files directory and the root layout's
 * background.
 */
package app.settings.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import app.account.AccountEntry;
import app.account.AccountStore;
import auth.AccountResult;
import net.jallanor.multiplecalendar.AppTestSupport;
import net.jallanor.multiplecalendar.MainActivity;
import net.jallanor.multiplecalendar.R;
import prefs.PreferenceUtil;

/** Pages of the main settings: reset, background image, terms, list paging keys. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {
    /**
     * This is a preference key that the reset page must remove. A colour is written under it
     * before the reset.
     */
    static final String MENU_TITLE_KEY = "screen_color_setting_menu_title_title_key";

    static MainActivity openSettings() {
        MainActivity activity = AppTestSupport.startReturning().get();
        activity.findViewById(R.id.add).performClick();
        return activity;
    }

    static void confirm() {
        // Idling after the click lets work posted by the confirmation run before the next assert.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
    }

    static File background() {
        // getFileStreamPath resolves in the app's files directory, where the saved background is
        // kept.
        return AppTestSupport.app().getFileStreamPath("background.png");
    }

    @Test
    public void resetPageClearsColoursAndRestoresTheBundledBackground() {
        MainActivity activity = openSettings();
        // commit() writes synchronously, so the key is present before the reset runs.
        PreferenceUtil.getPreferences(activity).edit().putInt(MENU_TITLE_KEY, 0xff112233).commit();
        activity.findViewById(R.id.settings_reset).performClick();

        activity.findViewById(R.id.reset_title).performClick();
        confirm();
        assertFalse(PreferenceUtil.getPreferences(activity).contains(MENU_TITLE_KEY));

        // The file and the shown background are cleared first, so their return can only come from
        // the restore row.
        background().delete();
        activity.rootLayout.setBackground(null);
        activity.findViewById(R.id.backup_title).performClick();
        confirm();
        // The restore finishes after confirm() returns, so the test waits for it instead of
        // asserting at once.
        assertTrue(EventEditorTest.await(() -> activity.rootLayout.getBackground() != null));
        assertTrue(background().exists());
    }

    @Test
    public void pickedImageBecomesTheBackgroundAndLongPressRemovesIt() throws Exception {
        MainActivity activity = openSettings();
        activity.findViewById(R.id.settings_background).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 1 with ACTION_GET_CONTENT is the image picker request that the result below
        // answers.
        assertEquals(1, request.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The picked URI is returned as the result intent's data, the way a content picker returns
        // it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(EventEditorTest.await(() -> background().exists() && activity.rootLayout.getBackground() != null));

        activity.findViewById(R.id.settings_background).performLongClick();
        confirm();
        assertFalse(background().exists());
        // After the confirmed long press, both the file and the layout background are gone.
        assertNull(activity.rootLayout.getBackground());
    }

    @Test
    public void termsRowOpensTheAgreementPage() {
        MainActivity activity = openSettings();
        activity.findViewById(R.id.settings_terms).performClick();
        // The terms page is a MultiPage whose payload is the WebView, and the bundled agreement
        // asset is the last URL it loaded.
        WebView web = (WebView) ((MultiPage) AppTestSupport.currentScreen(activity)).payload;
        assertEquals("file:///android_asset/agree.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void altArrowDownPagesTheAccountListAndFocusesTheNextRow() {
        ArrayList<AccountEntry> accounts = new ArrayList<AccountEntry>();
        // Forty accounts make the list taller than the 800-pixel layout, so a full page lies below
        // the visible rows.
        for (int i = 0; i < 40; i++) {
            accounts.add(new AccountEntry("user" + i + "@example.com", new AccountResult("user" + i + "@example.com")));
        }
        new AccountStore(AppTestSupport.app(), 0).saveAccounts(accounts);
        MainActivity activity = AppTestSupport.startReturning().get();
        ReloadPreferenceFragment list = AccountsTest.openAccounts(activity);
        View first = AccountsTest.row(activity, 0);
        // The last visible position is taken before the key press. Paging must bring the row after
        // it to the top.
        int lastVisible = list.layoutManager.findLastVisibleItemPosition();

        // The focused row gets the keys.
        assertTrue(first.requestFocus());
        // KeyEvent arguments are down time, event time, action, key code, repeat count and meta
        // state. META_ALT_ON turns a plain down arrow into a page step.
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, 0, KeyEvent.META_ALT_ON));
        // The list only scrolls on the next layout pass, so layout and idle must run before
        // visible positions are read.
        AccountsTest.layout(activity);
        AppTestSupport.idle();

        // If rows 0 to 9 were visible, row 10 is now first and holds the focus.
        assertEquals(lastVisible + 1, list.layoutManager.findFirstVisibleItemPosition());
        assertTrue(list.recyclerView.findViewHolderForAdapterPosition(lastVisible + 1).itemView.isFocused());
    }
}
