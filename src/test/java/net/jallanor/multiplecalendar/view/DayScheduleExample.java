package net.jallanor.multiplecalendar.view;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import widget.ViewNode;

/**
 * The day timeline example (see README): mvn -B test -Dtest=DayScheduleExample
 * builds DayScheduleView as a layout would, opens its buttons, zooms in once, drags the timeline
 * two hours on and writes target/day-schedule.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class DayScheduleExample {

    /** As LayoutInflater does: the (Context, AttributeSet) constructor, then onFinishInflate. */
    public static DayScheduleView build(int width, int height) {
        DayScheduleView view = new DayScheduleView(RuntimeEnvironment.getApplication(), null);
        view.onFinishInflate();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        draw(view);
        return view;
    }

    /** Draws the view; the renderer puts the shown buttons back into the tree while drawing. */
    public static Bitmap draw(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Presses and releases a button at its centre. */
    public static void tap(DayScheduleView view, ViewNode button) {
        Rect bounds = button.getBounds();
        touch(view, MotionEvent.ACTION_DOWN, bounds.exactCenterX(), bounds.exactCenterY());
        touch(view, MotionEvent.ACTION_UP, bounds.exactCenterX(), bounds.exactCenterY());
        draw(view);
    }

    @Test
    public void example() throws Exception {
        DayScheduleView view = build(1080, 1600);
        tap(view, view.daySprite);
        tap(view, view.zoomInSprite);
        // Drag 720 px up at 6 px a minute, then hold still before lifting, so no fling follows.
        long before = view.getDrawStartTime();
        touch(view, MotionEvent.ACTION_DOWN, 500, 1200);
        touch(view, MotionEvent.ACTION_MOVE, 500, 480);
        touch(view, MotionEvent.ACTION_MOVE, 500, 480);
        touch(view, MotionEvent.ACTION_UP, 500, 480);
        Bitmap bitmap = draw(view);
        File out = new File("target/day-schedule.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Zoom " + view.zoomLevel + ", buttons shown: " + view.renderer.children.size()
                + ", dragged " + (view.getDrawStartTime() - before) / 60000 + " min on, start "
                + new java.util.Date(view.getDrawStartTime()) + "; written to " + out.getAbsolutePath());
    }
}
