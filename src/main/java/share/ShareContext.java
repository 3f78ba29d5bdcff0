package share;

import android.content.Context;

/** The context a share is started from. */
public class ShareContext {
    public Context context;
}
