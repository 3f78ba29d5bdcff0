/*
 * Starts the given chooser intent as an activity from the caller's context.
 */
package share;

import android.content.Context;
import android.content.Intent;

/** Starts a share chooser. */
public final class ShareUtil {
    public static void share(Context context, Intent chooser) {
        context.startActivity(chooser);
    }
}
