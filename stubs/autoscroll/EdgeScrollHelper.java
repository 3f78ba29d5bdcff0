package autoscroll;

import android.view.View;
import android.widget.ListView;

// Stand-in for androidx ListViewAutoScrollHelper.
public class EdgeScrollHelper {
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public final RampScroller scroller = new RampScroller();
    public View target;
    public ListView list;

    /**
     * Always false here, unlike the real check.
     */
    public boolean shouldAnimate() {
        return false;
    }
}
