package viewcompat;

import android.view.View;

/** Stand-in for androidx ViewCompat.getFitsSystemWindows. */
public final class ViewSupport {
    public static boolean getFitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}
