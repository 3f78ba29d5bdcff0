/*
 * Handles layout changes for three targets chosen by kind. Only the SearchView branch does any
 * work. It recomputes the text field's drop-down offset and width from the padding of its
 * background, H's left padding and, when f0 is set, an extra offset.
 */
package app.ui;

import app.core.EventLogger;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomappbar.BottomAppBar;

import l.b1_2;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0:
                ((EventLogger) this.target).getClass();
                break;
            case 1:
                ((BottomAppBar.Behavior) this.target).getClass();
                throw null;
            default:
                SearchView searchView = (SearchView) this.target;
                // Widths of 0 or 1 skip the update entirely.
                if (searchView.N.getWidth() > 1) {
                    Resources resources = searchView.getContext().getResources();
                    int paddingLeft = searchView.H.getPaddingLeft();
                    AutoCompleteTextView textView = searchView.F;
                    Rect padding = new Rect();
                    boolean rtl = b1_2.a(searchView);
                    int iconOffset = 0;
                    if (searchView.f0) {
                        // When f0 is set, two dimension resources are summed into the extra
                        // offset; otherwise it stays 0.
                        iconOffset = resources.getDimensionPixelSize(2131099689) + resources.getDimensionPixelSize(2131099690);
                    }
                    textView.getDropDownBackground().getPadding(padding);
                    if (rtl) {
                        // In right-to-left layout only the background's left padding is cancelled.
                        // Otherwise, with paddingLeft 16, padding.left 8 and iconOffset 0, the
                        // offset is 16 - 8 = 8.
                        textView.setDropDownHorizontalOffset(-padding.left);
                    } else {
                        textView.setDropDownHorizontalOffset(paddingLeft - (padding.left + iconOffset));
                    }
                    // The width covers N plus both background paddings and iconOffset, minus H's
                    // left padding. For example, N 300, paddings 8 and 8, offset 0 and H padding
                    // 16 give 300.
                    textView.setDropDownWidth((padding.left + padding.right + iconOffset + searchView.N.getWidth()) - paddingLeft);
                }
        }
    }
}
