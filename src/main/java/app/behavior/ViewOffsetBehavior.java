/*
 * A CoordinatorLayout behavior that has the parent lay out the child, then records where the child
 * landed and re-applies offsets through a ViewOffsetHelper. A nonzero pendingOffset set before
 * layout becomes the helper's top offset on the next layout pass and is then cleared.
 */
package app.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior<View> {
    public ViewOffsetHelper offsetHelper;
    public int pendingOffset=0;

    public ViewOffsetBehavior() {}

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChildBase(parent, child, layoutDirection);
        // The helper is created on the first layout and kept afterwards, so it stays bound to the
        // child laid out that first time.
        if (offsetHelper==null) {
            offsetHelper=new ViewOffsetHelper(child);
        }
        // record the laid-out position, then re-apply the current offsets
        View view = offsetHelper.view;
        offsetHelper.layoutTop = view.getTop();
        offsetHelper.layoutLeft = view.getLeft();
        offsetHelper.updateOffsets();
        // Zero means nothing is pending, so an offset of exactly zero cannot be requested this
        // way.
        if (pendingOffset!=0) {
            if (offsetHelper.offsetTop != pendingOffset) {
                offsetHelper.offsetTop = pendingOffset;
                offsetHelper.updateOffsets();
            }
            pendingOffset=0;
        }
        return true;
    }

    public void layoutChildBase(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    public ViewOffsetBehavior(int unused) {}
}
