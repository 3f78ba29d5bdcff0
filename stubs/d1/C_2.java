package d1;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for the Mobile Ads utility that opens a link in the browser. */
public class C_2 {
    public static void o(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
