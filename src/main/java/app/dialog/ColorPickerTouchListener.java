/*
 * A touch listener for the color picker. Mode 0 turns the vertical position on the hue bar into a
 * hue, and any other mode turns a position on the square into saturation and value. Only down,
 * move and up events are consumed; each writes into the dialog's hsv, moves the matching indicator
 * and repaints the preview. Any other action returns false.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

public final class ColorPickerTouchListener implements View.OnTouchListener {
    public final int mode;
    public final ColorPickerDialog dialog;

    public ColorPickerTouchListener(ColorPickerDialog dialog,int mode) {
        this.mode=mode;
        this.dialog=dialog;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0:
                if (event.getAction() == MotionEvent.ACTION_MOVE ||
                        event.getAction() == MotionEvent.ACTION_DOWN ||
                        event.getAction() == MotionEvent.ACTION_UP) {

                    float y = event.getY();
                    // Touches dragged outside the bar are clamped into its height, so the hue
                    // stays within 0 to 360.
                    if (y < 0.f) y = 0.f;
                    if (y > dialog.hueBar.getMeasuredHeight())
                        y = dialog.hueBar.getMeasuredHeight() - 0.001f; // to avoid looping from end to start.
                    // This inverts positionHueIndicator. On a 200 px bar, y = 50 gives 360 -
                    // 1.8*50 = 270, and y = 0 gives 360, which is then wrapped to 0.
                    float hue = 360f
                            - 360f / dialog.hueBar.getMeasuredHeight() * y;
                    if (hue == 360f)
                        hue = 0f;
                    dialog.hsv[0] = hue;

                    // update view
                    dialog.squareView.setHue(hue);
                    dialog.positionHueIndicator();
                    dialog.colorPreview.setBackgroundColor(ColorPickerDialog.colorFromState(dialog));

                    // The gradient fades from the fully saturated color to transparent. It is
                    // applied to gradientView, which the dialog constructor sets to GONE.
                    GradientDrawable gd = new GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{Color.HSVToColor(dialog.hsv), Color.TRANSPARENT});
                    dialog.gradientView.setBackgroundDrawable(gd);

                    return true;
                }
                break;
            default:
                if (event.getAction() == MotionEvent.ACTION_MOVE ||
                        event.getAction() == MotionEvent.ACTION_DOWN ||
                        event.getAction() == MotionEvent.ACTION_UP) {

                    float x = event.getX();
                    float y = event.getY();
                    // Both axes are clamped to the square. Unlike the hue, the end values 0 and 1
                    // are valid here, so no small margin is needed.
                    if (x < 0.f) x = 0.f;
                    if (x > dialog.squareView.getMeasuredWidth())
                        x = dialog.squareView.getMeasuredWidth();
                    if (y < 0.f) y = 0.f;
                    if (y > dialog.squareView.getMeasuredHeight())
                        y = dialog.squareView.getMeasuredHeight();
                    // s = x/width and v = 1 - y/height. On a 200 px square, a touch at (50, 150)
                    // gives s = 0.25 and v = 0.25.
                    dialog.hsv[1] = 1.f / dialog.squareView.getMeasuredWidth() * x;
                    dialog.hsv[2] = 1.f - 1.f / dialog.squareView.getMeasuredHeight() * y;

                    // update view
                    dialog.positionSquareIndicator();
                    dialog.colorPreview.setBackgroundColor(ColorPickerDialog.colorFromState(dialog));

                    return true;
                }
                break;
        }

        return false;
    }
}
