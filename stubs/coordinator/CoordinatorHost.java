package coordinator;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import viewcompat.WindowInsetsWrapper;

/** Stand-in for CoordinatorLayout's private insets fields: the last insets, and whether to draw the status-bar background. */
public class CoordinatorHost extends CoordinatorLayout {
    public WindowInsetsWrapper lastInsets;
    public boolean drawStatusBarBackground;

    public CoordinatorHost(Context context) {
        super(context);
    }
}
