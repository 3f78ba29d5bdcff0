/*
 * Runs after the picker dialog's first layout, when sizes are known. It sets the square's width to
 * the space left in the container, then registers a PickerLayoutListener in mode 0 on the square
 * to place the indicators after the next layout. It removes itself from the inflated layout so
 * that it runs only once.
 */
package app.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import net.jallanor.multiplecalendar.R;

public final class PickerSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ColorPickerDialog dialog;
    public final View pickerView;

    public PickerSizeLayoutListener(ColorPickerDialog dialog,View pickerView) {
        this.dialog=dialog;
        this.pickerView=pickerView;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onGlobalLayout() {
        float w = this.dialog.container.getWidth();
        float h = this.dialog.container.getHeight();
        float contentWidth = this.dialog.contentLayout.getWidth();
        float contentHeight = this.dialog.contentLayout.getHeight();
        float contentPadding = this.dialog.contentLayout.getPaddingLeft();
        float contentFullPadding = contentPadding + this.dialog.contentLayout.getPaddingRight();
        float hbSpace = this.dialog.context.getResources().getDimension(R.dimen.opaque_content_space);
        int hbWidth = this.dialog.hueBar.getWidth();
        float hbHeight = this.dialog.hueBar.getHeight();
        float coSpace = this.dialog.context.getResources().getDimension(R.dimen.extra_content_space);
        float coWidth = this.dialog.context.getResources().getDimension(R.dimen.opaque_content_space);
        float coHeight = this.dialog.extraIndicator.getHeight();
        float coPadding = this.dialog.context.getResources().getDimension(R.dimen.extra_content_space);
        int hieFullWidth = this.dialog.hueIndicator.getWidth() - hbWidth;
        // Width is the container width minus the content padding, both spacing dimensions and half
        // the hue indicator's overhang. For example, 600 - 32 - 24 - 24 - 20/2 = 510.
        float sqwWidth = w - contentFullPadding - hbSpace - coSpace - hieFullWidth / 2;

        ViewGroup.LayoutParams lp = this.dialog.squareView.getLayoutParams();
        lp.width = (int) sqwWidth;
        this.dialog.squareView.setLayoutParams(lp);
        // Changing the width starts a new layout, and the indicators depend on the square's new
        // measured size, so positioning waits for that pass.
        this.dialog.squareView.getViewTreeObserver().addOnGlobalLayoutListener(new PickerLayoutListener(this, 0));

        // Without this removal, the layout caused by resizing the square would run this listener
        // again and register another indicator listener each time.
        this.pickerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
