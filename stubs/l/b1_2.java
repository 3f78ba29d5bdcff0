package l;

import android.view.View;

/** Stand-in for the appcompat view utils: a = is the layout right-to-left. */
public final class b1_2 {
    public static boolean a(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
