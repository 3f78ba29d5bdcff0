package androidx.fragment.app;

/** Stand-in for the renamed androidx FragmentManager.LaunchedFragmentInfo (a = the fragment's who, b = the request code). */
public class y_2 {
    public String a;
    public int b;
}
