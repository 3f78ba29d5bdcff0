package androidx.fragment.app;

import java.util.ArrayDeque;

import compat.CompatDelegate;

/** Stand-in for the renamed androidx FragmentManager (w pending permission requests, c fragment store). */
public class B_2 {
    public final ArrayDeque w = new ArrayDeque();
    public CompatDelegate c = new CompatDelegate();

    public boolean execPendingActions(boolean allowStateLoss) {
        return false;
    }
}
