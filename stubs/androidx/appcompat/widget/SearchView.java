package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

/**
 * Stand-in for the appcompat SearchView with the members the app's code reads: N drop-down anchor,
 * H search plate, F query text view, f0 iconified by default.
 */
public class SearchView extends LinearLayout {
    public View N;
    public View H;
    public AutoCompleteTextView F;
    public boolean f0;

    public SearchView(Context context) {
        super(context);
    }
}
