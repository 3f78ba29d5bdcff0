package net.jallanor.multiplecalendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.BitmapFactory;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.screen.Screen;
import app.screen.ScreenManager;
import app.ui.AdConfig;
import prefs.PreferenceUtil;

/** Starts MainActivity under Robolectric as a fresh install or as a returning user. */
public final class AppTestSupport {
    public static final String[] PERMISSIONS = {"android.permission.GET_ACCOUNTS",
            "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Registers the stand-ins of stubs/ (device calendar provider, Microsoft sign-in and Graph). */
    public static void registerStandIns() {
        ScreenManager.managers.clear();
        standin.calendar.DeviceCalendarProvider.register(app());
        new standin.microsoft.MicrosoftStandIn("outlook.user@example.com").start();
    }

    public static void grantPermissions() {
        shadowOf(app()).grantPermissions(PERMISSIONS);
    }

    /** Terms agreed, the three permissions granted and the default background stored, as the wizard leaves it. */
    public static void makeReturningUser() {
        PreferenceUtil.getPreferences(app()).edit().putBoolean("agree_terms_of_service_key", true).commit();
        new AdConfig(app(), false).saveBitmap(BitmapFactory.decodeResource(app().getResources(), R.mipmap.default_background));
        grantPermissions();
    }

    /** Creates, starts and resumes MainActivity, then runs the posted main-thread work. */
    public static ActivityController<MainActivity> start() {
        registerStandIns();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    public static ActivityController<MainActivity> startFresh() {
        return start();
    }

    public static ActivityController<MainActivity> startReturning() {
        makeReturningUser();
        return start();
    }

    public static Screen currentScreen(MainActivity activity) {
        return activity.screenManager.currentScreen();
    }

    /** Runs the main looper's due tasks (not the delayed ones). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets ms of app time pass: background threads run and delayed main-thread tasks fire. */
    public static void runFor(long ms) {
        for (long t = 0; t < ms; t += 100) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Waits up to 20 s for work on background threads, running the main looper meanwhile. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }
}
