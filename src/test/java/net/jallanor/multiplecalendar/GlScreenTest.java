/*
 * Tests screen 2, whose GL view starts an event worker thread, the pinch zoom and text input of
 * GlBaseView, and screen 20. push() starts a returning user, dispatches the given action on the
 * schedule and returns the new top screen. Because GL does not run under Robolectric,
 * surfaceChanged() calls the view's renderer callbacks directly with a proxy GL10. A latch and
 * thread joins make the checks on the worker thread wait for real threads.
 */
package net.jallanor.multiplecalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.EventLogger;
import app.screen.CalendarScreen;
import app.screen.Screen;
import app.settings.menu.SimplePage;
import events.Event;
import net.jallanor.util.view.GlBaseView;
import threads.EventThread;

/** Screens 2 (the GL view and its event worker) and 20 (a plain page), pushed on the schedule. */
@RunWith(RobolectricTestRunner.class)
public class GlScreenTest {

    /**
     * Starts a new activity on every call, so each test pushes one screen.
     */
    static Screen push(int type) {
        MainActivity activity = AppTestSupport.startReturning().get();
        AppTestSupport.currentScreen(activity).dispatchAction(type);
        AppTestSupport.idle();
        return AppTestSupport.currentScreen(activity);
    }

    /** What the GL thread does once the surface exists; GL itself does not run under Robolectric. */
    static void surfaceChanged(GlBaseView view) {
        // Every GL10 call on the proxy returns null. That suits void methods, but any method with
        // a primitive return would throw when null is unboxed.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] {GL10.class},
                (proxy, method, args) -> null);
        view.onSurfaceCreated(gl, null);
        // A 480 × 800 surface.
        view.onSurfaceChanged(gl, 480, 800);
        view.onDrawFrame(gl);
    }

    @Test
    public void screen2StartsItsEventWorkerOnce() throws Exception {
        CalendarScreen screen = (CalendarScreen) push(2);
        GlBaseView view = (GlBaseView) screen.view;
        assertTrue(view.isAttachedToWindow());
        surfaceChanged(view);
        // started must be set once the surface callbacks have run.
        assertTrue(screen.started);

        // Events queued on the worker logger run on the worker thread.
        EventLogger queue = (EventLogger) screen.eventLogger.source;
        // Counts down once, from the worker. The await below gives it 5 seconds.
        CountDownLatch ran = new CountDownLatch(1);
        Thread[] worker = new Thread[1];
        queue.enqueue(new Event() {
            @Override
            public void run() {
                worker[0] = Thread.currentThread();
                ran.countDown();
            }
        });
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // The event must have run on an EventThread, not on the test thread.
        assertTrue(worker[0] instanceof EventThread);

        // A second surface change keeps the same worker; leaving the screen ends it.
        surfaceChanged(view);
        // The same logger source after a second surface change shows that no second worker was
        // started.
        assertSame(queue, screen.eventLogger.source);
        screen.destroy();
        // Waits up to 5 s for the worker to end before checking that it is dead.
        worker[0].join(5000);
        assertFalse(worker[0].isAlive());
    }

    @Test
    public void pinchSpreadingFrom200To700DoublesTheZoom() {
        // Built with null attributes and never attached, so only the view's own touch and input
        // handling is tested.
        GlBaseView view = new GlBaseView(AppTestSupport.app(), null);
        float zoom = view.zoomFactor;
        // The pointer index 1 is shifted into the action's pointer-index bits, so the second
        // finger goes down 200 px from the first.
        view.onTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200));
        view.onTouchEvent(pinch(MotionEvent.ACTION_MOVE, 700));
        // Spreading the fingers from 200 to 700 px is expected to give twice the starting zoom,
        // within 0.001.
        assertEquals(zoom * 2, view.zoomFactor, 0.001f);
    }

    @Test
    public void committedTextReachesTheView() {
        GlBaseView view = new GlBaseView(AppTestSupport.app(), null);
        StringBuilder typed = new StringBuilder();
        // Records the character of each ACTION_DOWN key event. Returning false leaves the view's
        // own key handling in place.
        view.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                typed.append((char) event.getUnicodeChar());
            }
            return false;
        });
        // Committing "hi" through the input connection is expected to arrive as key events for 'h'
        // and then 'i'.
        view.onCreateInputConnection(new EditorInfo()).commitText("hi", 1);
        assertEquals("hi", typed.toString());
    }

    static MotionEvent pinch(int action, float spread) {
        // Pointer ids 0 (the default) and 1.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords a = new MotionEvent.PointerCoords();
        MotionEvent.PointerCoords b = new MotionEvent.PointerCoords();
        a.x = 100;
        a.y = 100;
        b.x = 100 + spread;
        b.y = 100;
        // Two pointers on the same row, at x = 100 and x = 100 + spread.
        return MotionEvent.obtain(0, 0, action, 2, ids, new MotionEvent.PointerCoords[] {a, b}, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void screen20ShowsItsPage() {
        // Screen 20 must be a SimplePage whose FrameLayout view is attached to the window.
        SimplePage page = (SimplePage) push(20);
        assertTrue(page.view instanceof FrameLayout);
        assertTrue(page.view.isAttachedToWindow());
    }
}
