package K1;

import android.net.Uri;
import android.os.Bundle;

/** Stand-in for the measurement utils (v0 = campaign parameters of a uri). */
public final class n1_2 {
    public Object a;

    public Bundle v0(Uri uri) {
        return null;
    }
}
