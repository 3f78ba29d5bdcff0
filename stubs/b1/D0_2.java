package b1;

import android.content.Context;

/** Stand-in for the Mobile Ads background initialization runnable. */
public final class D0_2 implements Runnable {
    public final F0_2 settings;
    public final Context context;

    public D0_2(F0_2 settings, Context context, int kind) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        settings.p(context);
    }
}
