package androidx.activity;

import androidx.fragment.app.q_2;

// Stand-in for androidx ComponentActivity, with its super.onBackPressed accessor.
public class g_2 extends ComponentActivity {
    public static void j(q_2 activity) {
    }
}
