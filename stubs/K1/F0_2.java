package K1;

import android.os.Bundle;

/** Stand-in for the measurement event core (a = scion, n = campaign store). */
public final class F0_2 {
    public Object a;
    public Y_2 n;

    public void s() {
    }

    // log event
    public void y(String origin, String name, Bundle params) {
    }

    // set user property
    public void G(String origin, String name, Object value, boolean fromApp, long timestamp) {
    }
}
