package settings;

import android.os.Handler;
import android.view.View;

import java.util.ArrayList;

import app.appset.DispatchRunnable;
import net.jallanor.multiplecalendar.util.PreferenceScrollView;

/**
 * Holds a KeyBinding. It pages the scroll view up or down, stores the item at the new edge, then
 * posts a DispatchRunnable.
 */
public final class PageScroller extends KeyBinding {
    public View view;
    public Handler handler;
    public int mode;
    public PreferenceScrollView scrollView;

    /**
     * Only this constructor sets scrollView and handler, which scrollToEdge needs. new Handler()
     * binds to the calling thread's Looper, so this must run on a thread that has one.
     */
    public PageScroller(PreferenceScrollView scrollView, KeyBinding key, int mode) {
        this(key);
        this.mode = mode;
        this.scrollView = scrollView;
        this.handler = new Handler();
    }

    public PageScroller(KeyBinding key) {
        super(key.keyCode, key.altPressed, key.ctrlPressed);
    }

    public final void scrollToEdge() {
        switch (this.mode) {
            case 0: {
                // Page down and keep the last visible item.
                this.scrollView.pageScroll(View.FOCUS_DOWN);
                this.scrollView.getScrollX();
                float top = this.scrollView.getScrollY();
                this.scrollView.getWidth();
                float screenHeight = this.scrollView.getHeight();
                // Collects items from the scroll position to that plus the height, e.g. scrollY 100
                // and height 800 give 100 to 900. An empty list makes the get below throw
                // IndexOutOfBoundsException.
                ArrayList itemsBelow = PreferenceScrollView.collectItemsBetween(this.scrollView, top, screenHeight + top);
                this.view = (View) itemsBelow.get(itemsBelow.size() - 1);
                this.handler.post(new DispatchRunnable(this, 9));
                return;
            }
            default: {
                // Page up and keep the first visible item.
                this.scrollView.pageScroll(View.FOCUS_UP);
                this.scrollView.getScrollX();
                float top = this.scrollView.getScrollY();
                this.scrollView.getWidth();
                float screenHeight = this.scrollView.getHeight();
                this.view = (View) PreferenceScrollView.collectItemsBetween(this.scrollView, top, screenHeight + top).get(0);
                this.handler.post(new DispatchRunnable(this, 10));
                return;
            }
        }
    }
}
