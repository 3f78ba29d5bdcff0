package coordinator;

import android.view.ViewGroup;

/** Stand-in for CoordinatorLayout.LayoutParams (behavior = the child's behavior). */
public class ChildLayoutParams extends ViewGroup.LayoutParams {
    public Object behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
