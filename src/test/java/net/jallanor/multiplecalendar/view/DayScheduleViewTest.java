package net.jallanor.multiplecalendar.view;

import static net.jallanor.multiplecalendar.view.DayScheduleExample.build;
import static net.jallanor.multiplecalendar.view.DayScheduleExample.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import datetime.CalendarDate;
import net.jallanor.multiplecalendar.AppTestSupport;

/** The day timeline's buttons: zoom in and out within 1..10, the jump to a picked date, and its minute tick. */
@RunWith(RobolectricTestRunner.class)
public class DayScheduleViewTest {

    @Test
    public void zoomStaysWithinOneToTen() {
        DayScheduleView view = build(480, 800);
        tap(view, view.daySprite);
        for (int i = 0; i < 12; i++) {
            tap(view, view.zoomInSprite);
        }
        assertEquals(10, view.zoomLevel);
        for (int i = 0; i < 12; i++) {
            tap(view, view.zoomOutSprite);
        }
        assertEquals(1, view.zoomLevel);
    }

    @Test
    public void pickedDateComesToTheMiddle() {
        // Away from UTC, so that the picked day starts at local midnight, not at the zone's offset.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            DayScheduleView view = build(480, 800);
            tap(view, view.daySprite);
            tap(view, view.dateSprite);
            DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
            dialog.updateDate(2030, 4, 17);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppTestSupport.idle();

            // The picked day is half the view height below the visible start, and now is no longer
            // followed.
            int minutes = 800 / 2 / view.renderer.getMinuteHeight();
            CalendarDate middle = new CalendarDate(view.getDrawStartTime() + minutes * 60000L);
            assertEquals(2030, middle.year);
            assertEquals(4, middle.month);
            assertEquals(17, middle.day);
            assertEquals(0, middle.hour);
            assertEquals(0, middle.minute);
            assertFalse(view.renderer.needsRescroll);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** The minute tick stops when the view leaves the window and starts again when it comes back. */
    @Test
    public void minuteTickFollowsTheWindow() throws Exception {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        DayScheduleView view = build(480, 800);
        FrameLayout frame = new FrameLayout(AppTestSupport.app());
        Robolectric.setupActivity(Activity.class).setContentView(frame);
        frame.addView(view);
        Set<Thread> ticks = newTimers(before);
        assertEquals(1, ticks.size());

        frame.removeView(view);
        Thread tick = ticks.iterator().next();
        tick.join(5000);
        assertFalse(tick.isAlive());
        frame.addView(view);
        assertEquals(1, newTimers(before).size());
    }

    static Set<Thread> newTimers(Set<Thread> before) {
        Set<Thread> timers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
                timers.add(thread);
            }
        }
        return timers;
    }
}
