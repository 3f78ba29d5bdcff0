package viewcompat;

import android.view.View;

/** Stand-in for androidx OnApplyWindowInsetsListener. */
public interface OnApplyInsetsListener {
    WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets);
}
