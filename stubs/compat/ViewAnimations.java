package compat;

import android.view.View;

// Stand-in for androidx ViewCompat.postOnAnimation.
public final class ViewAnimations {
    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
