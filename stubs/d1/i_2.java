package d1;

import android.content.Context;

/** Stand-in for a Mobile Ads debug-menu holder; a is its context. Nothing in the app creates it. */
public class i_2 {
    public Context a;
}
