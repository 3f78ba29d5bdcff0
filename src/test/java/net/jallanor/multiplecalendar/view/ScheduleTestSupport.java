/*
 * Test helpers for the schedule screen. draw lays out the activity's whole window at 480×800 and
 * renders the top ScheduleFragment's ScheduleView into a throwaway bitmap, then returns that view.
 * weekOf and titles read a MonthView's weeks and the event items in them. waitForItem polls those
 * weeks until an item with the given title appears. tap sends a down-up pair straight to one
 * item's hitTest, then returns whichever screen is on top.
 */
package net.jallanor.multiplecalendar.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import app.calendar2.EventItem;
import app.calendar2.MonthView;
import app.calendar2.WeekRow;
import app.screen.Screen;
import app.settings.menu.ScheduleFragment;
import net.jallanor.multiplecalendar.AppTestSupport;
import net.jallanor.multiplecalendar.MainActivity;

/** Lays out and draws the schedule screen, and finds and taps its event items. */
public final class ScheduleTestSupport {
    /**
     * Measures and lays out the decor view, not just the schedule view, so the schedule gets its
     * size from its place in the window. The bitmap is never kept, so only what drawing does to
     * the views matters.
     */
    public static ScheduleView draw(MainActivity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        // Assumes the top screen is a ScheduleFragment; any other screen makes this cast throw
        // ClassCastException.
        ScheduleView view = ((ScheduleFragment) AppTestSupport.currentScreen(activity)).scheduleView;
        view.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        return view;
    }

    /**
     * Returns the first week whose startDay..endDay range, with both ends inclusive, holds day.
     * For example, day 10 matches a week with startDay 8 and endDay 14. If no week matches, it
     * throws AssertionError, so the test fails here instead of getting null.
     */
    public static WeekRow weekOf(MonthView month, int day) {
        for (Object week : month.weeks) {
            if (((WeekRow) week).startDay <= day && day <= ((WeekRow) week).endDay) {
                return (WeekRow) week;
            }
        }
        throw new AssertionError("no week holds day " + day);
    }

    /**
     * Keeps the order of week.items, so tests can compare the result as a string such as
     * "[Dentist]".
     */
    public static ArrayList<String> titles(WeekRow week) {
        ArrayList<String> titles = new ArrayList<String>();
        for (Object item : week.items) {
            titles.add(((EventItem) item).event.title);
        }
        return titles;
    }

    /** The month's item of the event titled title, waiting up to 30 s for the worker threads to load it. */
    public static EventItem waitForItem(MonthView month, String title) {
        // A one-slot array lets the lambda hand the match back out, because a captured local must
        // be effectively final.
        EventItem[] found = new EventItem[1];
        // Repeats waitFor up to six times and stops as soon as a round finds the item. The return
        // value of waitFor is ignored because found[0] carries the outcome.
        for (int i = 0; i < 6 && found[0] == null; i++) {
            AppTestSupport.waitFor(() -> {
                // Rescans every week on each check, so items added since the previous check are
                // seen. The first match in week order wins.
                for (Object week : month.weeks) {
                    for (Object item : ((WeekRow) week).items) {
                        if (title.equals(((EventItem) item).event.title)) {
                            found[0] = (EventItem) item;
                            return true;
                        }
                    }
                }
                return false;
            });
        }
        if (found[0] == null) {
            throw new AssertionError("no event titled " + title);
        }
        return found[0];
    }

    /** Taps the item as a finger would; a tap on an event opens the editor on top. */
    public static Screen tap(MainActivity activity, EventItem item) {
        Rect bounds = item.getBounds();
        long t = SystemClock.uptimeMillis();
        // Calls the item's hitTest directly rather than dispatching through the view tree, so the
        // parents' touch handling is skipped. Both events use the integer centre and one
        // timestamp.
        item.hitTest(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY(), 0));
        item.hitTest(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bounds.centerX(), bounds.centerY(), 0));
        // Idling the main looper lets a posted screen change, such as the editor opening, run
        // before the top screen is read.
        AppTestSupport.idle();
        return AppTestSupport.currentScreen(activity);
    }
}
