/*
 * Builds an HSV color picker inside an AlertDialog, with a hue bar, a saturation/value square, a
 * preview and eight fixed swatches. The shared state is the hsv array plus alpha. The touch
 * listeners write into hsv, then call the two positioning methods and colorFromState to update the
 * view, and the OK button reads colorFromState to store the result. The indicators need measured
 * sizes, so positioning is deferred: a PickerSizeLayoutListener sizes the square after the first
 * layout, and then a second listener places the indicators.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ui.ClickHandler;
import net.jallanor.multiplecalendar.R;
import net.jallanor.util.dialog.ColorPickerSquareView;

import color.ColorCallback;

public final class ColorPickerDialog {

    public final Context context;
    public final AlertDialog alertDialog;

    public final ColorCallback callback;

    public final FrameLayout container;
    public final RelativeLayout contentLayout;
    public final View hueBar;
    public final ColorPickerSquareView squareView;
    public final ImageView hueIndicator;
    public final ImageView squareIndicator;
    public final ImageView extraIndicator;
    public final View colorPreview;

    public int alpha;
    public final float[] hsv = new float[3];
    public final View gradientView;

    public ColorPickerDialog(Context context, int color,
                             ColorCallback callback) {
        this.context = context;
        this.callback = callback;

        // initialize hsv and alpha
        color |= 0xFF000000; // don't care alpha value
        // After this call, hsv[0] holds the hue in degrees from 0 to 360, and hsv[1] and hsv[2]
        // hold saturation and value from 0 to 1.
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);

        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_color_picker, null);

        container = (FrameLayout) layout.findViewById(R.id.color_picker_instance);
        hueBar = layout.findViewById(R.id.hue_bar);
        squareView = (ColorPickerSquareView) layout.findViewById(R.id.color_square);
        hueIndicator = (ImageView) layout.findViewById(R.id.hue_indicator);
        colorPreview = layout.findViewById(R.id.color_preview);
        squareIndicator = (ImageView) layout.findViewById(R.id.square_indicator);
        contentLayout = (RelativeLayout) layout.findViewById(R.id.color_picker_content);
        gradientView = layout.findViewById(R.id.hue_bar_color_gradient);
        ImageView extraImage = (ImageView) layout.findViewById(R.id.color_picker_extra_image);
        extraIndicator = (ImageView) layout.findViewById(R.id.extra_indicator);

        gradientView.setVisibility(View.GONE);

        extraImage.setVisibility(View.GONE);

        extraIndicator.setVisibility(View.GONE);

        squareView.setHue(hsv[0]);
        colorPreview.setBackgroundColor(color);

        // Mode 0 maps vertical touches on the bar to hue, and mode 1 maps touches on the square to
        // saturation and value.
        hueBar.setOnTouchListener(new ColorPickerTouchListener(this, 0));
        squareView.setOnTouchListener(new ColorPickerTouchListener(this, 1));

        // Only the positive button (mode 1) stores a color. The negative button and the cancel
        // listener both use mode 0, which does nothing.
        alertDialog = new AlertDialog.Builder(context)
                .setPositiveButton(android.R.string.ok, new DialogButtonListener(this, 1))
                .setNegativeButton(android.R.string.cancel, new DialogButtonListener(this, 0))
                .setOnCancelListener(new DialogCancelListener(this, 0))
                .create();
        alertDialog.setView(layout, 0, 0, 0, 0);

        // wait until dialog created the windows, otherwise we don't know its size
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new PickerSizeLayoutListener(this, layout));

        // The two arrays are parallel: index i pairs a swatch id with its ARGB color, so their
        // lengths and order must match.
        int[] idArray=new int[]{R.id.black_swatch, R.id.blue_swatch, R.id.green_swatch,
                R.id.cyan_swatch, R.id.red_swatch, R.id.pink_swatch, R.id.yellow_swatch, R.id.white_swatch};
        int[] colorArray=new int[]{0xFF000000,0xFF0000FF,0xFF00FF00,0xFF00FFFF,0xFFFF0000,0xFFFF00FF,
                0xFFFFFF00,0xFFFFFFFF};
        for (int i=0;i<idArray.length;++i) {
            ImageView colorSwatch = (ImageView) layout.findViewById(idArray[i]);
            // Each swatch carries its own color as its view tag, for the shared ClickHandler in
            // mode 4.
            colorSwatch.setTag(Integer.valueOf(colorArray[i]));
            colorSwatch.setOnClickListener(new ClickHandler(this, 4));
        }
    }

    /**
     * Get ARGB value of current picker state
     */
    public static int colorFromState(ColorPickerDialog dialog) {
        int opaqueColor = Color.HSVToColor(dialog.hsv);
        // The alpha goes into the top byte and the RGB bits come from the HSV color. For example,
        // alpha 255 with hsv (120, 1, 1) gives 0xFF00FF00.
        return dialog.alpha << 24 | opaqueColor & 0xFFFFFF;
    }

    public final void positionHueIndicator() {
        float h = hsv[0];
        // Hue runs from 360 at the top to 0 at the bottom. With a bar 200 px tall and a hue of 90,
        // y = 200 - 90*200/360 = 150.
        float y = hueBar.getMeasuredHeight() - h * hueBar.getMeasuredHeight() / 360.f;
        // A hue of 0 would place the indicator at the very bottom, so it is moved to the top,
        // matching the 0/360 wrap in the touch listener.
        if (y == hueBar.getMeasuredHeight()) y = 0;
        int indicatorWidth = hueIndicator.getWidth();
        // This is how far the indicator overhangs the bar; subtracting half of it centers the
        // indicator on the bar horizontally.
        int indicatorFullWidth = indicatorWidth - hueBar.getWidth();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) hueIndicator.getLayoutParams();
        // The margins are measured inside the content layout's padding, so that padding is
        // subtracted from the bar's position.
        lp.leftMargin = (int) (hueBar.getLeft() - indicatorFullWidth / 2-contentLayout.getPaddingLeft());
        lp.topMargin = (int) (hueBar.getTop() + y - Math.floor(hueIndicator.getMeasuredHeight() / 2)-contentLayout.getPaddingTop());
        hueIndicator.setLayoutParams(lp);
    }

    public final void positionSquareIndicator() {
        float s = hsv[1];
        float v = hsv[2];
        // Full saturation is at the right edge and full value at the top. On a 200 px square with
        // s = 0.25 and v = 0.75, this gives x = 50 and y = 50.
        float x = squareView.getMeasuredWidth() * s;
        float y = squareView.getMeasuredHeight() * (1.f - v);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) squareIndicator.getLayoutParams();
        // Subtracting half the indicator's size centers it on the chosen point; the integer
        // division has already rounded down before floor runs.
        lp.leftMargin = (int) (squareView.getLeft() + x - Math.floor(squareIndicator.getMeasuredWidth() / 2)-contentLayout.getPaddingLeft());
        lp.topMargin = (int) (squareView.getTop() + y - Math.floor(squareIndicator.getMeasuredHeight() / 2)-contentLayout.getPaddingTop());
        squareIndicator.setLayoutParams(lp);
    }

}
