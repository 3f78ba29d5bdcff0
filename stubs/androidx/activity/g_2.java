package androidx.activity;

import androidx.fragment.app.FragmentActivity;

// Stand-in for androidx ComponentActivity, with its super.onBackPressed accessor.
public class g_2 extends ComponentActivity {
    public static void j(FragmentActivity activity) {
    }
}
