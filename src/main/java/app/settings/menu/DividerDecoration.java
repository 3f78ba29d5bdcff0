package app.settings.menu;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration whose behavior depends on mode. Mode 0 requires data to hold a Drawable before
 * the first layout.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {

    // 0: divider drawable under each item, 1: date picker decoration
    public final int mode;
    public Object data;

    public DividerDecoration() {
        super();
        mode = 0;
    }

    /**
     * Date picker form: sets mode 1 and keeps the given object in data.
     */
    public DividerDecoration(com.google.android.material.datepicker.i_2 data) {
        super();
        mode = 1;
        this.data = data;
        com.google.android.material.datepicker.v_2.c(null);
        com.google.android.material.datepicker.v_2.c(null);
    }

    /**
     * Mode 0 reserves space below each item equal to the drawable's intrinsic height, so the
     * divider drawn in onDraw fills that gap instead of covering the next item. Other modes use the
     * base offsets.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (mode) {
            case 0:
                outRect.set(0, 0, 0, ((Drawable) data).getIntrinsicHeight());
                return;
            default:
                super.getItemOffsets(outRect, view, parent, state);
                return;
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        switch (mode) {
            case 0:
                {
                    // The divider spans the list's width inside its horizontal padding.
                    int left = parent.getPaddingLeft();
                    int right = parent.getWidth() - parent.getPaddingRight();

                    final int childCount = parent.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = parent.getChildAt(i);
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                        // Starts below the child's bottom margin, which puts it in the offset
                        // reserved by getItemOffsets. Example: bottom 200, margin 8 and drawable height 2 give
                        // bounds 208 to 210.
                        int top = child.getBottom() + params.bottomMargin;
                        Drawable drawable = (Drawable) data;
                        int bottom = top + drawable.getIntrinsicHeight();
                        drawable.setBounds(left, top, right, bottom);
                        drawable.draw(c);
                    }
                    return;
                }
            default:
                if (parent.getAdapter() instanceof com.google.android.material.datepicker.x_2
                        && parent.getLayoutManager() instanceof GridLayoutManager) {
                    com.google.android.material.datepicker.x_2 adapter = (com.google.android.material.datepicker.x_2) parent.getAdapter();
                    GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
                    // Always fails with a NullPointerException
                    throw null;
                }
                return;
        }
    }
}
