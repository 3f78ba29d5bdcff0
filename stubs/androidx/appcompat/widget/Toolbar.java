package androidx.appcompat.widget;

import android.content.Context;
import android.view.ViewGroup;

/** Stand-in for the appcompat Toolbar with the member the app's code reads (c0 = expanded-view presenter). */
public class Toolbar extends ViewGroup {
    public l.Q0_2 c0;

    public Toolbar(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
