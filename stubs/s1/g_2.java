package s1;

import android.content.Context;

// Stand-in for GMS GoogleApiAvailabilityLight; Play services is absent.
public class g_2 {
    public int d(Context context, int minVersion) {
        return 1;
    }
}
