package androidx.fragment.app;

// Stand-in for androidx FragmentActivity.
public class q_2 extends androidx.activity.g_2 {
}
