package coordinator;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import viewcompat.WindowInsetsWrapper;

/** Stand-in for CoordinatorLayout's private insets fields: D the last insets, E draw the status-bar background. */
public class CoordinatorHost extends CoordinatorLayout {
    public WindowInsetsWrapper D;
    public boolean E;

    public CoordinatorHost(Context context) {
        super(context);
    }
}
