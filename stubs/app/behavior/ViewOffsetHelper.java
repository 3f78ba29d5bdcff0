// Stand-in for the material library's view offset helper: keeps a view at its laid-out position plus an offset.
package app.behavior;

import android.view.View;

public final class ViewOffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void updateOffsets() {
        View v = this.view;
        v.offsetTopAndBottom(this.offsetTop - (v.getTop() - this.layoutTop));
        v.offsetLeftAndRight(this.offsetLeft - (v.getLeft() - this.layoutLeft));
    }
}
