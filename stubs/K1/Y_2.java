package K1;

import android.os.Bundle;

/** Stand-in for the measurement campaign store. */
public final class Y_2 {
    public void a(Bundle campaign, String origin) {
    }
}
