package V0;

import android.content.Context;

/** Stand-in for the Mobile Ads AdView; the work is in h_2. */
public final class f extends h_2 {
    public f(Context context) {
        super(context);
    }
}
