package l;

import android.view.View;

/** Stand-in for the appcompat toolbar widget wrapper (a = the toolbar, k = the window callback). */
public class U0_2 {
    public View a;
    public Object k;
}
