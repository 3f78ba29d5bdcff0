/*
 * Hosts a stack of Screen objects inside one Activity, through a ScreenManager kept in the static
 * ScreenManager.managers map under a time-based id. The id is saved in the instance state, so a
 * recreated activity finds the same manager. onCreate either reattaches the current screen after a
 * configuration change or pushes a first screen: the schedule screen when terms are accepted and
 * three permissions pass, otherwise the consent screen. releaseScreens tells the two cases apart
 * through configFlags: it keeps the screens for the next instance or destroys them all. Pause and
 * resume reach the top screen and any ad lifecycle object held by EventLogger, and the back key
 * pops a screen or asks before exiting.
 */
package net.jallanor.multiplecalendar;

import app.ads.AdSetupTask;
import app.ads.ExitDialogListener;
import app.ads.UrlEncodingSetup;

import app.appset.DispatchRunnable;

import app.core.EventLogger;

import app.dialog.EmptyDialogClickListener;

import app.settings.menu.AgendaScreen;
import app.settings.menu.BackupPreferenceFragment;
import app.settings.menu.MultiPage;
import app.settings.menu.ReloadPreferenceFragment;
import app.settings.menu.ResetAction;
import app.settings.menu.ScheduleFragment;
import app.settings.menu.SettingsItem;
import app.settings.menu.SimplePage;

import app.ui.AdConfig;
import app.ui.AdSettingsPanel;

import onboarding.consent.ConsentPage;

import app.screen.CalendarScreen;
import app.screen.Screen;
import app.screen.ScreenEntry;
import app.screen.ScreenManager;

import app.lifecycle.AdHost;
import app.lifecycle.AdLifecycle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.permission.PermissionUtil;
import prefs.PreferenceUtil;
import app.state.ScreenState;
import app.background.BackgroundImageLoader;

public class MainActivity extends Activity {
    /**
     * Bound to this activity in onCreate; the same manager object can outlive this instance
     * through the static map.
     */
    public ScreenManager screenManager;
    public LinearLayout rootLayout;
    public FrameLayout contentFrame;
    public ViewGroup container;
    public final String screenManagerKey = "ScreenManagerID"; // key for saving the manager id
    /**
     * Comes from System.currentTimeMillis() on a fresh start or from the saved bundle on
     * recreation, and is the key into ScreenManager.managers.
     */
    public long managerId;
    public AdConfig adHelper;    // 広告設定
    /**
     * Created in onCreate, so onResume relies on onCreate having run first.
     */
    public AdSetupTask refreshController;
    public final Handler handler = new Handler();
    public boolean pendingResume = false;	// 復帰時のui操作場合true
    public int pendingFlags=0;	// on***中の変更フラグ

    public MainActivity() {
        new Handler();
    }

    @Override
    public final void onDestroy() {
        // The stored value is advanced to the current time when it is older; for example, stored
        // 1000 and now 2000 stores 2000, while stored 3000 and now 2000 resets it and the hide key
        // to 0 instead.
        long currentMs = Calendar.getInstance().getTimeInMillis();
        // 前回の確認時刻が現在時刻より前なら更新し、そうでなければ時刻をリセットする
        SharedPreferences pref = PreferenceUtil.getPreferences(this);
        long lastVerifyCheck = pref.getLong("key_AdsPreferenceUtil_verify", 0L);
        if (lastVerifyCheck < currentMs) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putLong("key_AdsPreferenceUtil_verify", currentMs);
            editor.commit();
        } else {
            AdConfig.setTimestamp(0L);
            SharedPreferences.Editor editor = PreferenceUtil.getPreferences(this).edit();
            editor.putLong("key_AdsPreferenceUtil_hide", 0L);
            editor.commit();
        }

        // Runs before releaseScreens, which is also where super.onDestroy is called.
        EventLogger.releaseInstance();

        releaseScreens();
        return;
    }

    @Override
    public final void onPause() {
        // pauseScreen makes the required super.onPause call, so it must stay in this method.
        pauseScreen();
        // backing may be null when no ad lifecycle object is registered; only then is the
        // notification skipped.
        AdLifecycle lifecycle = (AdHost) EventLogger.getInstance().backing;
        if (null != lifecycle) { lifecycle.c(); }
        return;
    }

    @Override
    public final void onResume() {
        // resumeScreen makes the required super.onResume call.
        resumeScreen();
        AdLifecycle lifecycle = (AdHost) EventLogger.getInstance().backing;
        if (null != lifecycle) { lifecycle.d();}

        // A new run is scheduled on every resume, not only after onCreate.
        refreshController.scheduleNextRun();

        return;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, a recreated activity would make a new id and lose its screen stack, which
        // is still held in the static map.
        outState.putLong(screenManagerKey, managerId);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The returned screen is not used.
        screenManager.currentScreen();
    }

    @Override
    public final void onStop() {
        super.onStop();
        screenManager.currentScreen();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_composite);
        rootLayout = (LinearLayout) findViewById(R.id.screen_base_layout);
        int type = UrlEncodingSetup.defaultType;

        long mgrId;
        ScreenManager mgr;

        adHelper = new AdConfig(this, false);

        //広告タイマ処理生成
        refreshController = new AdSetupTask(this, this);

        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        container = (ViewGroup)findViewById(R.id.screen_base_layout);
        // A saved bundle means recreation, so the old id is reused to find the surviving manager.
        if (null != savedInstanceState) {
            mgrId = savedInstanceState.getLong(screenManagerKey);
        } else {
            mgrId = System.currentTimeMillis();
        }
        managerId = mgrId;
        // A missing entry, either a fresh id or a manager already removed by releaseScreens, leads
        // to a new, empty manager under this id.
        mgr = (ScreenManager) ScreenManager.managers.get(mgrId);
        if (mgr == null) {
            mgr = new ScreenManager();
            mgr.screens = new ArrayList<ScreenEntry>();
            mgr.configFlags = 0;
            mgr.id = mgrId;
            ScreenManager.managers.put(mgrId, mgr);
        }
        screenManager = mgr;
        // The previous activity's views are gone, so the activity, inflater and root view are
        // bound again on every creation.
        mgr.activity = this;
        mgr.inflater = getLayoutInflater();
        mgr.rootView = container;
        // 構成変更からの復帰時は現在の画面を再表示する
        if ((pendingFlags = mgr.configFlags) != 0) {
            ScreenEntry entry = mgr.currentEntry();
            // The entry's view was detached from the old root in releaseScreens and is attached to
            // the new one here.
            if (null != entry) { mgr.rootView.addView(entry.view);}
            if (null != entry) { mgr.rebind(entry.screen);}
            // Cleared so that a later destroy without a configuration change tears the stack down.
            mgr.configFlags = 0;
        } else {
            Intent intent = getIntent();
            Context appContext = getApplicationContext();
            int screenType = 0;

            {
                // The first call's result is discarded; the second supplies the preferences read
                // below.
                PreferenceUtil.getPreferences(appContext);
                final SharedPreferences pref = PreferenceUtil.getPreferences(appContext);
                // 利用規約に同意済みで、すべての権限が許可されていれば画面30を開く
                if (pref.getBoolean("agree_terms_of_service_key", false)) {
                    final String[] permissions = new String[3];
                    permissions[0] = "android.permission.GET_ACCOUNTS";
                    permissions[1] = "android.permission.READ_CALENDAR";
                    permissions[2] = "android.permission.WRITE_CALENDAR";
                    int i;
                    // The loop stops at the first permission whose check returns non-zero. For
                    // example, a non-zero result for READ_CALENDAR stops it at i = 1 and the
                    // consent screen is chosen.
                    for (i = 0; i < 3; i++) {
                        screenType = PermissionUtil.checkPermission(this, permissions[i]);
                        if (screenType != 0) {
                            break;
                        }
                    }
                    if (screenType == 0) {
                        screenType = 30;
                        // With a null uri, width 0 and params {0}, the loader runs on its own
                        // thread and uses a main-looper handler to reach the UI thread.
                        BackgroundImageLoader loader = new BackgroundImageLoader(this, this, rootLayout);
                        loader.uri = null;
                        loader.width = 0;
                        loader.params = new Integer[]{0};
                        loader.handler = new Handler(Looper.getMainLooper());
                        DispatchRunnable task = new DispatchRunnable(loader, 16);
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.submit(task);
                        // shutdown lets the submitted task finish but stops the executor from
                        // taking new tasks, so its thread ends after that task.
                        executor.shutdown();
                        // Repeating is switched on before scheduling, so the refresh keeps running
                        // after the first run.
                        refreshController.repeating = true;
                        refreshController.scheduleNextRun();
                    } else {
                        screenType = 4;
                    }
                } else {
                    screenType = 4;
                }
            }

            // screenType here is only 4 or 30, and createScreen returns a screen for both.
            Screen screen = createScreen(screenType);
            screen.activity = this;
            screenManager.pushScreen(screen,intent);

            // The screen was just pushed, so the first onResume skips resuming it.
            pendingResume = true;
        }
        // On the configuration-change path the background load and refresh start here, as on a
        // fresh launch with permissions granted.
        if (pendingFlags != 0) {
            BackgroundImageLoader loader = new BackgroundImageLoader(this, this, rootLayout);
            loader.uri = null;
            loader.width = 0;
            loader.params = new Integer[]{0};
            loader.handler = new Handler(Looper.getMainLooper());
            DispatchRunnable task = new DispatchRunnable(loader, 16);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(task);
            executor.shutdown();
            refreshController.repeating = true;
            refreshController.scheduleNextRun();
        }
        return;
    }

    public final void pauseScreen() {
        super.onPause();
        Screen screen = screenManager.currentScreen();
        if (null != screen) {
            // A screen is paused only when its lifecycleState is 4.
            if (screen.lifecycleState == 4) {
                screen.pause();
            }
        }
        return;
    }

    public final void resumeScreen() {
        super.onResume();
        // After a fresh push the resume is skipped once; a screen is resumed only when its
        // lifecycleState is 5.
        if (!pendingResume) {
            Screen screen = screenManager.currentScreen();
            if (null != screen) {
                if (screen.lifecycleState == 5) {
                    screen.resume();
                }
            }
        }
        pendingResume = false;
        // 画面の向き・サイズが変わった場合は再描画する
        if ((pendingFlags & (ActivityInfo.CONFIG_ORIENTATION | ActivityInfo.CONFIG_SCREEN_SIZE)) != 0) {
            ScreenEntry entry = screenManager.currentEntry();
            if (null != entry) {
                Screen screen = entry.screen;
                screen.refresh();
            }
        }
        pendingFlags = 0;
        return;
    }

    public final void releaseScreens() {
        // Called from onDestroy, so this is where the activity's super.onDestroy runs.
        super.onDestroy();
        // A non-zero result means the activity is being destroyed for a configuration change. The
        // flags are stored and only the views are detached, so the manager and its screens stay in
        // the static map for the next instance.
        int changingConfigurations = getChangingConfigurations();
        if (changingConfigurations > 0) {
            screenManager.configFlags = changingConfigurations;
            ScreenManager mgr = screenManager;
            mgr.rootView.removeAllViews();
            return;
        }
        // A configFlags value that is still non-zero here keeps the stack as it is.
        if (screenManager.configFlags == 0) {
            ScreenManager mgr = screenManager;
            mgr.rootView.removeAllViews();
            // Each pass pauses the top screen if it is in state 4, destroys it and pops it. When
            // the stack is empty, the manager is removed from the static map and the loop ends. A
            // null top screen is still popped.
            do {
                if (mgr.screens.size() == 0) {
                    ScreenManager.managers.remove(mgr.id);
                    break;
                } else {
                    Screen screen = mgr.currentScreen();
                    if (screen != null) {
                        if (screen.lifecycleState == 4) {
                            screen.pause();
                        }
                        screen.destroy();
                    }
                }
                mgr.popScreen();
            } while (true);
        }
        return;
    }


    public final void setBackgroundImage(Uri uri) {
        LinearLayout layout;
        // A null uri clears the background straight away, without a background task.
        if (uri == null) {
            layout = rootLayout;
            layout.setBackgroundDrawable(null);
        } else {
            // The display width in pixels is passed to the loader together with params {1}.
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            layout = rootLayout;
            BackgroundImageLoader loader = new BackgroundImageLoader(this, this, layout);
            loader.uri = uri;
            loader.width = size.x;
            loader.params = new Integer[]{1};
            loader.handler = new Handler(Looper.getMainLooper());
            DispatchRunnable task = new DispatchRunnable(loader, 16);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(task);
            executor.shutdown();
        }
        return;
    }


    @Override
    public final boolean onGenericMotionEvent(MotionEvent event) {
        screenManager.currentEntry();
        // Motion events are never consumed, so default handling continues.
        return false;
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        screenManager.currentEntry();

        boolean result;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_ESCAPE: {
                // With more than one screen, back returns to the previous one; on the last screen,
                // exit is confirmed through a dialog.
                if (screenManager.screens.size() > 1) {
                    screenManager.currentEntry();
                    screenManager.popBackStack();
                } else {
                    final MainActivity activity = this;
                    // アラートダイアログを生成
                    final DialogInterface.OnClickListener acceptListener = new ExitDialogListener(activity, 1);
                    final DialogInterface.OnClickListener denyListener = new EmptyDialogClickListener();
                    final String title = activity.getString(R.string.dialog_back_button_title);
                    final String text = activity.getString(R.string.dialog_back_button_text);
                    final String acceptStr = activity.getString(R.string.accept);
                    final String denyStr = activity.getString(R.string.dialog_back_button_button_deny);

                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // The title is set only when the string is not null; the other strings are set
                    // as they are.
                    if (null != title) {builder.setTitle(title);}
                    builder.setMessage(text);
                    builder.setPositiveButton(acceptStr, acceptListener);
                    builder.setNegativeButton(denyStr, denyListener);
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                }
                // Back and Escape are always reported as handled, whether a screen was popped or
                // the dialog was shown.
                result = true;
                return result;
            }
        }

        // Other keys return false so the platform handles them.
        result = false;
        return result;
    }


    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        screenManager.currentEntry();
        return false;
    }


    /**
     * Maps a type code to a newly built screen; any code without a case returns null, which
     * callers must not dereference.
     */
    public static Screen createScreen(int screenType) {
        Screen screen = null;
        switch (screenType) {
            case 4:{
                ConsentPage page = new ConsentPage();
                screen = page;
                ScreenState state = new ScreenState();
                state.owner = screen;
                // The state starts with position -1 and an empty step list.
                state.position = -1;
                state.steps = new ArrayList<>();
                page.state = state;
                page.startTime = 0L;
                page.delay = 2000L;
                page.backgroundSaved = false;
                break;
            }
            case 30:{
                ScheduleFragment fragment = new ScheduleFragment();
                screen = fragment;
                fragment.initialized = false;
                break;
            }
            case 6: {
                screen = new MultiPage(3);
                break;
            }
            case 5: {
                screen = new AdSettingsPanel();
                break;
            }
            case 10: {
                ReloadPreferenceFragment fragment = new ReloadPreferenceFragment();
                screen = fragment;
                fragment.initialized = false;
                break;
            }
            case 11: {
                screen = new BackupPreferenceFragment();
                break;
            }
            case 0: {
                MultiPage page = new MultiPage(2);
                screen = page;
                // The seven items take codes 0, 5, 2, 1, 6, 3, 4 in this display order.
                page.payload = new SettingsItem[]{new SettingsItem(page, 0), new SettingsItem(page, 5),
                        new SettingsItem(page, 2), new SettingsItem(page, 1), new SettingsItem(page, 6),
                        new SettingsItem(page, 3), new SettingsItem(page, 4)};
                break;
            }
            case 2: {
                CalendarScreen calendarScreen = new CalendarScreen();
                screen = calendarScreen;
                new Handler();
                calendarScreen.initialized = false;
                break;
            }
            case 20: {
                screen = new SimplePage();
                break;
            }
            case 40: {
                screen = new AgendaScreen(1);
                break;
            }
            case 41: {
                screen = new AgendaScreen(0);
                break;
            }
            case 50: {
                MultiPage page = new MultiPage(0);
                screen = page;
                page.payload = new ArrayList<>();
                break;
            }
            case 60:{
                MultiPage page = new MultiPage(1);
                screen = page;
                // Two reset actions, with codes 1 and then 0.
                page.payload = new ResetAction[]{new ResetAction(page, 1), new ResetAction(page, 0)};
                break;
            }


        }
        return screen;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The current screen is fetched only when no configuration-change state is pending.
        if (screenManager.configFlags == 0) {
            screenManager.currentScreen();
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The result goes to the top screen only; with an empty stack or a null screen it is
        // dropped.
        ScreenEntry entry = screenManager.currentEntry();
        if (entry != null) {
            Screen screen = entry.screen;
            if (screen != null) {
            	screen.onActivityResult(requestCode, resultCode, intent);
            }
        }
        return;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        ScreenEntry entry = screenManager.currentEntry();
        if (entry != null) {
            Screen screen = entry.screen;
            if (screen != null) {
                // grantResults is passed before requestCode, the reverse of this callback's own
                // parameter order; the permissions array is not passed on.
                screen.onPermissionResult(grantResults, requestCode);
                return;
            }
        }
        return;
    }


}
