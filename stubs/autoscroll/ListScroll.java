package autoscroll;

import android.widget.ListView;

// Stand-in for androidx ListViewCompat.scrollListBy.
public final class ListScroll {
    public static void scrollListBy(ListView list, int y) {
        list.scrollListBy(y);
    }
}
